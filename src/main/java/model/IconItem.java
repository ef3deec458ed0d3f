/*
 * Two plain mutable fields, each null until set.
 */
package model;

/**
 * One editor option from raw/assets: its title and icon.
 */
public final class IconItem {
    public String title;
    public String icon;
}
