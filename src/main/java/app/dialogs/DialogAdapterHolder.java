package app.dialogs;

/**
 * Holds the saved list's adapter (myRef) and the dialog its delete action dismisses.
 */
public final class DialogAdapterHolder {
    public Object myRef;
    public Object dialog;
}
