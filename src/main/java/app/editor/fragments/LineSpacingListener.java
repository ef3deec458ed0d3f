/*
 * Seek bar listener that sets the progress as extra line spacing in pixels on the host's
 * quoteText, using a multiplier fixed when the listener is built.
 */
package app.editor.fragments;

import android.widget.SeekBar;

public final class LineSpacingListener
   implements SeekBar.OnSeekBarChangeListener {

   public final StyleFragment host;
   public final float spacing;

   public LineSpacingListener(StyleFragment fragment, float spacingMultiplier) {
      host = fragment;
      spacing = spacingMultiplier;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Progress 20 with multiplier 1.0 gives 20 px added per line.
      host.quoteText.setLineSpacing(progress, spacing);
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
