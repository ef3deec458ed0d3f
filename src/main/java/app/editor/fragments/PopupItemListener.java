/*
 * Popup selection listener tied to one item position and its editor fragment. Selection events
 * reach it but change nothing.
 */
package app.editor.fragments;

import popup.SelectionListener;

public final class PopupItemListener implements SelectionListener {
    /**
     * Index this listener was created for; onSelectionChanged reports its own index separately.
     */
    public final int position;
    public final BaseEditorFragment owner;

    public PopupItemListener(BaseEditorFragment fragment, int i) {
        position = i;
        owner = fragment;
    }

    /**
     * The body is empty: choosing an item in the popup changes nothing.
     */
    @Override
    public final void onSelectionChanged(int index, boolean selected, boolean animated) {
    }
}
