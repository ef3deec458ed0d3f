/*
 * Plain holder of one swatch's drawable resource id.
 */
package app.models;

/**
 * One gradient-style swatch: the drawable shown for it.
 */
public final class ColorItem {
    public int resId;
}
