/*
 * Mutable pair filled after construction, which lets the adapter and its holder refer to each
 * other.
 */
package app.dialogs;

/**
 * Holds the saved list's adapter and the dialog its delete action dismisses.
 */
public final class DialogAdapterHolder {
    public Object adapter;
    public Object dialog;
}
