/*
 * Serves seek bars across several editor panels: mode chooses which panel type the panel field is
 * cast to and what a progress change does there. Modes 1 to 3 set a preview's alpha from progress
 * and show the value, mode 4 sets shadow and stroke on a ThemeListFragment quote view, mode 0
 * shows the value while dragging and blurs a FilterFragment image on release, and every other mode
 * sets stroke width on a ColorOptionsFragment. The panel passed in must be of the type its mode
 * casts to, or the cast throws ClassCastException.
 */
package app.editor.fragments;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.dalrinia.lovequotes.MyCustomUis.QuoteTextView;

public final class ProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final BaseEditorFragment panel;

    /**
     * Does nothing for any mode.
     */
    @Override public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            default:
                return;
        }
    }

    public ProgressListener(BaseEditorFragment baseEditorFragment, int value) {
        this.mode = value;
        this.panel = baseEditorFragment;
    }

    @Override public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch(this.mode) {
            case 0: {
                ((FilterFragment)this.panel).progressText.setText(String.valueOf(progress));
                return;
            }
            // Progress is divided by 100 for alpha: 40 gives 0.4.
            case 1: {
                ((LayoutFragment)this.panel).previewView.setAlpha(((float)progress) / 100.0F);
                ((LayoutFragment)this.panel).progressText.setText(String.valueOf(progress));
                return;
            }
            case 2: {
                ((GradientsFragment)this.panel).previewView.setAlpha(((float)progress) / 100.0F);
                ((GradientsFragment)this.panel).valueLabel.setText(String.valueOf(progress));
                return;
            }
            case 3: {
                ((LayersFragment)this.panel).previewView.setAlpha(((float)progress) / 100.0F);
                ((LayersFragment)this.panel).valueLabel.setText(String.valueOf(progress));
                return;
            }
            case 4: {
                QuoteTextView quoteView = ((ThemeListFragment)this.panel).quoteView;
                // When the view reports no stroke color, the panel's previous color is reused for
                // shadow and stroke.
                if(quoteView.getStrokeColor() != null) {
                    ((ThemeListFragment)this.panel).color = quoteView.getStrokeColor();
                }

                // At progress 0 the shadow and stroke are left as they were rather than cleared.
                if(progress > 0) {
                    quoteView.setShadowLayer(((float)progress), 0f, 0f, ((ThemeListFragment)this.panel).color);
                }

                if(progress > 0) {
                    quoteView.setStroke(2f, ((ThemeListFragment)this.panel).color);
                }

                // Progress 30 gives 100.02, shown as "100 %"; 15 gives 50.01, shown as "50 %",
                // because the casts truncate.
                double percent = ((double)progress) * 3.334;
                if(((ThemeListFragment)this.panel).titleView != null) {
                    StringBuilder label = new StringBuilder();
                    label.append(((int)(((float)percent))));
                    label.append(" %");
                    ((ThemeListFragment)this.panel).titleView.setText(label);
                }

                return;
            }
            default: {
                // With no quote view neither the stroke nor the label changes.
                if(((ColorOptionsFragment)this.panel).quoteView != null) {
                    if(((ColorOptionsFragment)this.panel).quoteView.getStrokeColor() != null) {
                        ((ColorOptionsFragment)this.panel).colorValue = ((ColorOptionsFragment)this.panel).quoteView.getStrokeColor();
                    }

                    ((ColorOptionsFragment)this.panel).quoteView.setStroke(((float)progress), ((ColorOptionsFragment)this.panel).colorValue);
                    ((ColorOptionsFragment)this.panel).titleLabel.setText(String.valueOf(progress));
                }

                return;
            }
        }
    }

    @Override public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            // The blur runs once, at release, with the final progress, rather than on every
            // change; with no workingBitmap nothing happens.
            case 0:
                FilterFragment filterFragment = (FilterFragment) this.panel;
                Bitmap bitmap = filterFragment.workingBitmap;
                if (bitmap != null) {
                    Bitmap blur = filterFragment.blur(bitmap, seekBar.getProgress());
                    filterFragment.imageView.setImageBitmap(blur);
                    return;
                }
                break;
        }
    }
}
