/*
 * Turns slider progress into a ColorMatrix colour filter on an EffectFragment's previewImage, and
 * mode, fixed at construction, picks the formula. Mode 0 adds a brightness offset and mode 1
 * scales the RGB channels; each stores its filter on the fragment before applying it. Any other
 * mode chains hue, contrast, brightness and saturation matrices into one filter. Each progress
 * change builds a new filter from the position alone, and the touch callbacks do nothing.
 */
package app.editor.fragments;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.SeekBar;

import filters.CurveTable;

public final class ColorFilterSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final EffectFragment target;
    /**
     * Picks the branch of onProgressChanged; 0 and 1 have their own formulas and every other value
     * takes the default chain.
     */
    public final int mode;

    public ColorFilterSeekListener(EffectFragment frag, int modeIdx) {
        this.mode = modeIdx;
        this.target = frag;
    }

    /**
     * fromUser is never read, so progress set from code repaints the preview just as a drag does.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int pos, boolean fromUser) {
        float factor;
        ColorMatrixColorFilter filter;
        switch (this.mode) {
            case 0:
                EffectFragment fr = this.target;
                // Centred on 100: progress 100 gives no shift, 150 adds 50 to each of R, G and B,
                // and 0 subtracts 100 (channel units 0–255).
                float bright = pos - 100;
                ColorMatrix a1 = new ColorMatrix(new float[]{
                        1, 0, 0, 0, bright,
                        0, 1, 0, 0, bright,
                        0, 0, 1, 0, bright,
                        0, 0, 0, 1, 0
                });
                // The filter is built from a copy of a1, not from a1 itself.
                ColorMatrix a2 = new ColorMatrix();
                a2.set(a1);
                Paint p1 = new Paint();
                filter = new ColorMatrixColorFilter(a2);
                p1.setColorFilter(filter);
                // The filter is stored on the fragment first, and that stored value is what the
                // preview receives.
                fr.filterCacheB = filter;
                fr.previewImage.setColorFilter(fr.filterCacheB);
                break;
            case 1:
                // Below 10 the offset is +20, from 10 up it is -20: pos 5 gives scale 0.5 with
                // +20, and pos 20 gives scale 2.0 with -20.
                if (pos < 10) {
                    factor = 20.0f;
                } else {
                    factor = -20.0f;
                }
                // Progress 10 is the neutral scale of 1.0.
                float base = pos / 10.0f;
                EffectFragment target = this.target;
                ColorMatrix ma = new ColorMatrix(new float[]{
                        base, 0, 0, 0, factor,
                        0, base, 0, 0, factor,
                        0, 0, base, 0, factor,
                        0, 0, 0, 1, 0
                });
                target.filterCacheA = new ColorMatrixColorFilter(ma);
                // At progress 0 the scale is 0; the filter is still cached but not applied, so the
                // preview keeps its previous filter.
                if (base != 0.0) {
                    target.previewImage.setColorFilter(target.filterCacheA);
                }
                break;
            default:
                // hue, contrast and brightness stay at 0; only saturation follows the slider
                ImageView img = this.target.previewImage;
                // Centred on 100, like mode 0.
                int sat = pos - 100;
                ColorMatrix base2 = new ColorMatrix();
                {
                    float hueVal = Math.min((float) 180, Math.max((float) -180, 0F));
                    // Maps -180..180 degrees onto -π..π radians.
                    float ang = hueVal / (float) 180 * (float) Math.PI;
                    if (!(ang == 0f)) {
                        double radians = ang;
                        float c = (float) Math.cos(radians);
                        float s = (float) Math.sin(radians);
                        // Hue rotation built from cos and sin of the angle and the standard
                        // luminance weights 0.213, 0.715 and 0.072.
                        float[] hueM = new float[]{
                                (0.213f + (c * 0.787f)) + (s * -0.213f), (0.715f + (c * -0.715f)) + (s * -0.715f), (0.072f + (c * -0.072f)) + (s * 0.928f), 0, 0,
                                (0.213f + (c * -0.213f)) + (s * 0.143f), (0.715f + (c * 0.28500003f)) + (s * 0.14f), (0.072f + (c * -0.072f)) + (s * -0.283f), 0, 0,
                                (0.213f + (c * -0.213f)) + (s * -0.787f), (0.715f + (c * -0.715f)) + (s * 0.715f), (0.072f + (c * 0.928f)) + (s * 0.072f), 0, 0,
                                0, 0, 0, 1, 0, 0, 0, 0, 0, 1
                        };
                        base2.postConcat(new ColorMatrix(hueM));
                    }
                }
                {
                    // Clamped to -100..100 and truncated to a whole number before use as a table
                    // index.
                    float cLevel = (float) ((int) Math.min((float) 100, Math.max((float) -100, 0f)));
                    if (!(cLevel == 0f)) {
                        float scale;
                        if (cLevel < 0f) {
                            // Negative levels map linearly onto 0..127: -50 gives 63.5.
                            scale = ((cLevel / (float) 100) * 127f) + 127f;
                        } else {
                            float frac = cLevel % 1f;
                            // Positive levels are looked up in CurveTable.curve at the level's
                            // index, blending with the next entry when there is a fraction, then
                            // rescaled to 127..254 by the next step.
                            double[] tab = CurveTable.curve;
                            if (frac == 0f) {
                                scale = (float) tab[(int) cLevel];
                            } else {
                                float w0 = (1f - frac) * (float) tab[(int) cLevel];
                                float w1 = (float) tab[((int) cLevel) + 1] * frac;
                                scale = w1 + w0;
                            }
                            scale = (scale * 127f) + 127f;
                        }
                        // f2 multiplies the channels and t shifts them by half the change: scale
                        // 63.5 gives f2 = 0.5 and t = 31.75.
                        float f2 = scale / 127f;
                        float t = (127f - scale) * 0.5f;
                        float[] cMat = new float[]{
                                f2, 0, 0, 0, t,
                                0, f2, 0, 0, t,
                                0, 0, f2, 0, t,
                                0, 0, 0, 1, 0,
                                0, 0, 0, 0, 1
                        };
                        base2.postConcat(new ColorMatrix(cMat));
                    }
                }
                {
                    float brightVal = Math.min((float) 100, Math.max((float) -100, 0f));
                    if (!(brightVal == 0f)) {
                        float b = brightVal;
                        float[] bright2 = new float[]{
                                1, 0, 0, 0, b,
                                0, 1, 0, 0, b,
                                0, 0, 1, 0, b,
                                0, 0, 0, 1, 0,
                                0, 0, 0, 0, 1
                        };
                        base2.postConcat(new ColorMatrix(bright2));
                    }
                }
                {
                    // Saturation in -100..100; positive values count three times: pos 150 gives
                    // sat 50, gain 150, factor 2.5; pos 50 gives factor 0.5; pos 0 gives factor 0,
                    // which is grey.
                    float satVal = Math.min((float) 100, Math.max((float) -100, (float) sat));
                    if (!(satVal == 0f)) {
                        float gain = (0f < satVal) ? satVal * 3.0f : satVal;
                        float sFactor = gain / (float) 100 + 1.00f;
                        float oneMinus = 1.00f - sFactor;
                        // Each output channel is factor × itself plus (1 − factor) × a weighted
                        // grey of R, G and B.
                        float R = 0.3086f * oneMinus;
                        float G = 0.6094f * oneMinus;
                        float B = 0.082f * oneMinus;
                        float[] satM = new float[]{
                                R + sFactor, G, B, 0, 0,
                                R, G + sFactor, B, 0, 0,
                                R, G, B + sFactor, 0, 0,
                                0, 0, 0, 1, 0,
                                0, 0, 0, 0, 1
                        };
                        base2.postConcat(new ColorMatrix(satM));
                    }
                }
                // postConcat puts each later matrix after the earlier ones, so the steps run in
                // listed order; if every step is skipped (pos 100), an identity filter is set.
                img.setColorFilter(new ColorMatrixColorFilter(base2));
                break;
        }
    }

    /**
     * Does nothing for every mode.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar v) {
        switch (this.mode) {
            default: return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar v) {
        switch (this.mode) {
            default: return;
        }
    }
}
