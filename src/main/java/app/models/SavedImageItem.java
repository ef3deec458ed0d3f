/*
 * Plain list entry. selected starts false, so every listed file begins unselected.
 */
package app.models;

/**
 * One saved image file in the saved list, and whether it is selected for deletion.
 */
public final class SavedImageItem {
    public String path;
    public boolean selected;

    public SavedImageItem(String path) {
        this.path = path;
    }
}
