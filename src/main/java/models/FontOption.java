/*
 * One mutable field; fileName is null until set.
 */
package models;

/**
 * One font of assets/data/fonts, by file name.
 */
public final class FontOption {
    public String fileName;
}
