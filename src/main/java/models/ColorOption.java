/*
 * A single immutable int; whether it is a colour or a drawable id depends on the list using it.
 */
package models;

/**
 * One swatch of a colour list: a colour value, or a drawable id for the gradient list.
 */
public final class ColorOption {
    public final int color;

    public ColorOption(int color) {
        this.color = color;
    }
}
