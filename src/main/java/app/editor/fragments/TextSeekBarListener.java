/*
 * Seek bar listener for the text style panel. In mode 0, progress becomes the letter spacing of
 * the owner's quoteText; in any other mode it becomes the text size in pixels. Either way, the raw
 * value is echoed into one of the owner's labels. Touch start and stop reach empty handlers and
 * change nothing.
 */
package app.editor.fragments;

import android.util.TypedValue;
import android.widget.SeekBar;

import com.dalrinia.lovequotes.MyCustomUis.QuoteTextView;

public final class TextSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final TextStyleFragment owner;

    public TextSeekBarListener(TextStyleFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    private void onSpacingChanged(SeekBar progressBar) {
        QuoteTextView textView = this.owner.quoteText;
        // Letter spacing is measured in ems, so progress 25 gives 0.5 em and the full 100 gives 2
        // em.
        textView.setLetterSpacing((float)progressBar.getProgress() / 50.0F);
        this.owner.sizeLabel.setText(String.valueOf(progressBar.getProgress()));
    }

    private void onSizeChanged(SeekBar progressBar) {
        QuoteTextView textView = this.owner.quoteText;
        // Values of 8 or less leave the size unchanged but still update the label; for example, 40
        // sets the text to 40 px.
        if (progressBar.getProgress() > 8) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)progressBar.getProgress());
        }

        this.owner.spacingLabel.setText(String.valueOf(progressBar.getProgress()));
    }

    private void onBarThree(SeekBar seekBar) {
    }

    private void onBarFour(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0 -> onSpacingChanged(seekBar);
            default -> onSizeChanged(seekBar);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0 -> onBarThree(seekBar);
            default -> onBarFour(seekBar);
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0 -> onBarThree(seekBar);
            default -> onBarFour(seekBar);
        }
    }
}
