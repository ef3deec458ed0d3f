/*
 * Runs one scale pass over a FilterFragment's six filter options, leaving out the option that mode
 * names. Each case scales five options to the fragment's pressedScale over 300 ms: mode 0 leaves
 * out filterOption1, mode 1 filterOption2, and so on up to mode 4 leaving out filterOption5, while
 * any other value leaves out filterOption6. In every case the first option touched is driven
 * through applyScale on its animate() animator and the rest through scaleTo with the view itself.
 * pressedScale and the option views are read when run executes, not when the task is built.
 */
package app.editor.fragments;

import android.view.ViewPropertyAnimator;

import animation.animatable.AnimationHelper;

/**
 * Holds nothing beyond its two final fields, so one instance can be run again and repeats the same
 * pass.
 */
public final class SelectorAnimator implements Runnable {
    /**
     * Zero-based index of the option to leave unscaled: 0 to 4 name options 1 to 5, and every
     * other value, including 5 or a negative number, falls to the default case, which leaves
     * option 6 alone.
     */
    public final int mode;
    /**
     * Fragment whose filterOption views and pressedScale each run reads.
     */
    public final FilterFragment panel;

    /**
     * Only stores both values; nothing animates until run is called.
     */
    public SelectorAnimator(FilterFragment filterFragment, int value) {
        this.mode = value;
        this.panel = filterFragment;
    }

    @Override
    public final void run() {
        // The cases differ only in which option they skip, so a new option would need a line in
        // every case and a case of its own.
        switch (this.mode) {
            // Mode 0: options 2 to 6 scale to pressedScale, and option 1 keeps whatever scale it
            // has.
            case 0:
                AnimationHelper.applyScale(
                    ((FilterFragment) this.panel).filterOption2.animate(),
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption3,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption4,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption5,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption6,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                return;
            // Mode 1: option 2 is skipped, so option 1 becomes the first option touched and goes
            // through applyScale.
            case 1:
                AnimationHelper.applyScale(
                    ((FilterFragment) this.panel).filterOption1.animate(),
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption3,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption4,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption5,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption6,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                return;
            // Mode 2: option 3 is skipped; options 1, 2, 4, 5 and 6 scale.
            case 2:
                AnimationHelper.applyScale(
                    ((FilterFragment) this.panel).filterOption1.animate(),
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption2,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption4,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption5,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption6,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                return;
            // Mode 3: option 4 is skipped; options 1, 2, 3, 5 and 6 scale.
            case 3:
                AnimationHelper.applyScale(
                    ((FilterFragment) this.panel).filterOption1.animate(),
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption2,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption3,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption5,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption6,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                return;
            // Mode 4: option 5 is skipped; options 1, 2, 3, 4 and 6 scale.
            case 4:
                AnimationHelper.applyScale(
                    ((FilterFragment) this.panel).filterOption1.animate(),
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption2,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption3,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption4,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption6,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                return;
            // Every other mode skips option 6 and scales options 1 to 5.
            default:
                AnimationHelper.applyScale(
                    ((FilterFragment) this.panel).filterOption1.animate(),
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption2,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption3,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption4,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                AnimationHelper.scaleTo(((FilterFragment) this.panel).filterOption5,
                    ((FilterFragment) this.panel).pressedScale,
                    ((FilterFragment) this.panel).pressedScale, 300L);
                // Each case returns right after starting its animations; all five run together
                // over the same 300 ms.
                return;
        }
    }
}
