package model;

/**
 * A value that a two-value keyframe runs between.
 */
public class PathValue {
}
