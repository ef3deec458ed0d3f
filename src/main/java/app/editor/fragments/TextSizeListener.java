/*
 * Seek bar listener that writes the progress into the host's quoteText, as letter spacing in ems
 * or as text size in pixels, depending on the mode.
 */
package app.editor.fragments;

import android.util.TypedValue;
import android.widget.SeekBar;

public final class TextSizeListener
   implements SeekBar.OnSeekBarChangeListener {

   // 0 adjusts the letter spacing, any other value the text size
   public final int mode;
   public final StyleFragment host;

   public TextSizeListener(StyleFragment fragment, int mode) {
      this.mode = mode;
      this.host = fragment;
   }

   @Override
   public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
      switch (mode) {
         // Progress 25 gives 0.5 em; the bar's max of 100 gives 2.0 em.
         case 0:
            // letter spacing
            host.quoteText.setLetterSpacing(progress / 50f);
            break;

         default:
            // Values of 8 or less are ignored, so dragging to 0 leaves the text at its last size
            // above 8 px; pixels match the units of getTextSize used to set up the bar.
            if ( progress > 8 ) {
               // text size
               host.quoteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);
            }
            break;
      }
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
      switch (mode) {
         default:
            break;
      }
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
      switch (mode) {
         default:
            break;
      }
   }
}
