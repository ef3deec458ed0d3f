/*
 * An empty body is enough, because setting any click listener makes the card clickable, so it
 * consumes the tap.
 */
package app.editor.fragments;

import android.view.View;

/**
 * Set on a panel's own card so a tap on it is taken there and does nothing.
 */
public final class CardClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }
}
