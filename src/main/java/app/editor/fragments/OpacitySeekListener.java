/*
 * Maps an opacity bar's progress to the alpha of the owning ColorFragment's previewText, and shows
 * the raw progress in a label.
 */
package app.editor.fragments;

import android.widget.SeekBar;
import android.widget.TextView;

public final class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ColorFragment owner;
    public final TextView label;

    public OpacitySeekListener(ColorFragment owner, TextView label) {
        this.owner = owner;
        this.label = label;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Progress is divided by 100, so 50 gives alpha 0.5 and only 100 gives full opacity.
        float alpha = progress / 100.0f;
        if (owner.previewText != null) {
            owner.previewText.setAlpha(alpha);
        }
        this.label.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
