/*
 * Applies one shadow slider to ShadowFragment's quoteView: mode 0 sets the radius, 1 the x offset
 * and any other value the y offset. Each change reads the view's current shadow into the
 * fragment's fields, replaces one parameter and updates the matching label.
 */
package app.editor.fragments;

import android.widget.SeekBar;
import android.widget.TextView;

public final class ShadowSliderListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * 0, 1 or any other value picks the radius, x offset or y offset branch.
     */
    public final int mode;
    public final ShadowFragment fragment;

    public ShadowSliderListener(ShadowFragment f, int mode) {
        this.mode = mode;
        this.fragment = f;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0: {
                ShadowFragment f = this.fragment;
                TextView tv = f.quoteView;
                if (tv != null) {
                    f.shadowRadius = tv.getShadowRadius();
                    f.shadowDx     = tv.getShadowDx();
                    f.shadowDy     = tv.getShadowDy();
                    f.shadowColor  = tv.getShadowColor();
                    // A colour of 0 is fully transparent, so the fragment's accentColor is used
                    // instead.
                    if (f.shadowColor == 0) {
                        f.shadowColor = f.accentColor;
                    }
                    // At progress 0 the shadow is not touched, but the label still shows 0 %.
                    if (progress > 0) {
                        tv.setShadowLayer(progress, f.shadowDx, f.shadowDy, f.shadowColor);
                    }
                }
                // Same percentage as the fragment's start label: 15 gives 50.01, shown as "50 %".
                float pct = (float) (progress * 3.334);
                TextView tvVal = f.percentLabel;
                if (tvVal != null) {
                    tvVal.setText(((int) pct) + " %");
                }
                break;
            }
            case 1: {
                ShadowFragment f = this.fragment;
                TextView tv = f.quoteView;
                if (tv != null) {
                    f.shadowRadius = tv.getShadowRadius();
                    f.shadowDx     = tv.getShadowDx();
                    f.shadowDy     = tv.getShadowDy();
                    f.shadowColor  = tv.getShadowColor();
                    // Offset is progress − 50: 80 gives 30 and 20 gives −30.
                    tv.setShadowLayer(f.shadowRadius, (float)(progress - 50), f.shadowDy, f.shadowColor);
                }
                int rel = progress - 50;
                f.dxLabel.setText(String.valueOf(rel));
                break;
            }
            default: {
                ShadowFragment f = this.fragment;
                TextView tv = f.quoteView;
                if (tv != null) {
                    f.shadowRadius = tv.getShadowRadius();
                    f.shadowDx     = tv.getShadowDx();
                    f.shadowDy     = tv.getShadowDy();
                    f.shadowColor  = tv.getShadowColor();
                    // As in mode 1, for the y offset.
                    tv.setShadowLayer(f.shadowRadius, f.shadowDx, (float)(progress - 50), f.shadowColor);
                }
                int rel = progress - 50;
                f.dyLabel.setText(String.valueOf(rel));
                break;
            }
        }
    }

    /**
     * No action on touch start or stop in any mode.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
        }
    }
}
