/*
 * Passes each checked change straight to the quote view's setDrawBackground, so the text's
 * background follows the switch both on and off. target must be a ColorOptionsFragment, or the
 * cast throws.
 */
package listeners;

import android.widget.CompoundButton;

import app.editor.fragments.ColorOptionsFragment;

/**
 * Switch of the stroke panel (mode 1): asks the text to draw its background or not.
 */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;

    public ToggleListener(int mode, Object target) {
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ((ColorOptionsFragment) target).quoteView.setDrawBackground(isChecked);
    }
}
