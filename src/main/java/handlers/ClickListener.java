/*
 * Runs one of several fixed actions on a click, chosen by the mode given at construction. Each
 * action casts target to the fragment that mode expects, so a target of the wrong type throws
 * ClassCastException on the first click.
 */
package handlers;

import android.graphics.Color;
import android.view.View;

import app.editor.fragments.ColorFragment;
import app.editor.fragments.ColorOptionsFragment;
import app.editor.fragments.ShadowFragment;
import app.editor.fragments.TextEditFragment;
import app.editor.fragments.ThemeListFragment;

import com.dalrinia.lovequotes.MyCustomUis.QuoteTextView;

/**
 * Panel buttons by mode: 5 closes the add-text dialog; 6 to 9 are the "no colour" buttons that
 * take the panel's effect off the text again: 6 colour (back to white), 7 neon glow, 8 shadow,
 * 9 stroke.
 */
public final class ClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any mode other than 5 to 8 falls through to the stroke case, so target must then be a
        // ColorOptionsFragment.
        switch (mode) {
            case 5:
                ((TextEditFragment) target).dialog.dismiss();
                break;
            case 6:
                ((ColorFragment) target).previewText.setTextColor(Color.WHITE);
                break;
            case 7:
                QuoteTextView neonText = ((ThemeListFragment) target).quoteView;
                // Neon is undone in two steps: a zero-radius shadow layer clears the glow, then
                // removeStroke clears the outline.
                neonText.setShadowLayer(0f, 0f, 0f, 0);
                removeStroke(neonText);
                break;
            case 8:
                ((ShadowFragment) target).quoteView.setShadowLayer(0f, 0f, 0f, 0);
                break;
            default:
                removeStroke(((ColorOptionsFragment) target).quoteView);
                break;
        }
    }

    // A null stroke colour is how QuoteTextView draws no outline.
    public static void removeStroke(QuoteTextView textView) {
        textView.strokeColor = null;
        // Setting the field alone does not redraw the view, so invalidate asks for a new draw.
        textView.invalidate();
    }
}
