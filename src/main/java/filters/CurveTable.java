/*
 * One static array of 101 doubles, shared by every user, so index 100 is the last valid level.
 */
package filters;

/**
 * Contrast curve of ColorFilterSeekListener, one entry per level 0 to 100. That listener pins its
 * contrast level at 0, so no entry is ever read.
 */
public final class CurveTable {
    public static final double[] curve = new double[101];
}
