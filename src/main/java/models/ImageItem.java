/*
 * Three mutable string fields, each null until set.
 */
package models;

/**
 * A Home category from raw/home_images: its id, name and card image.
 */
public final class ImageItem {
    public String id;
    public String name;
    public String image;
}
