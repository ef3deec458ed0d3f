/*
 * Resets the filter buttons of an EffectFragment: for step k it animates every button except
 * button k+1 to the fragment's unselectedScale, passing 300 as the duration. Step 0 skips button 1
 * and any value of 5 or more, or below 0, skips button 6. Field values are read when run executes,
 * not at construction, so it shows the fragment's state at that time. In each case the first
 * button listed goes through its own animate() into animateScale and the others go through
 * animateViewScale.
 */
package app.editor.fragments;

import animation.animatable.AnimationHelper;

public final class ViewAnimationTask implements Runnable {
    /**
     * Picks which button is left alone; set at construction.
     */
    public final int step;
    public final EffectFragment target;

    public ViewAnimationTask(EffectFragment f, int step) {
        this.step = step;
        this.target = f;
    }

    @Override
    public final void run() {
        switch (this.step) {
            // Step 0 leaves filterButton1 as it is.
            case 0: {
                EffectFragment f = this.target;
                AnimationHelper.animateScale(f.filterButton2.animate(), f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton3, f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton4, f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton5, f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton6, f.unselectedScale, f.unselectedScale, 300);
                break;
            }
            // Step 1 leaves filterButton2 as it is.
            case 1: {
                EffectFragment f = this.target;
                AnimationHelper.animateScale(f.filterButton1.animate(), f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton3, f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton4, f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton5, f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton6, f.unselectedScale, f.unselectedScale, 300);
                break;
            }
            // Step 2 leaves filterButton3 as it is.
            case 2: {
                EffectFragment f = this.target;
                AnimationHelper.animateScale(f.filterButton1.animate(), f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton2, f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton4, f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton5, f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton6, f.unselectedScale, f.unselectedScale, 300);
                break;
            }
            // Step 3 leaves filterButton4 as it is.
            case 3: {
                EffectFragment f = this.target;
                AnimationHelper.animateScale(f.filterButton1.animate(), f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton2, f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton3, f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton5, f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton6, f.unselectedScale, f.unselectedScale, 300);
                break;
            }
            // Step 4 leaves filterButton5 as it is.
            case 4: {
                EffectFragment f = this.target;
                AnimationHelper.animateScale(f.filterButton1.animate(), f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton2, f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton3, f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton4, f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton6, f.unselectedScale, f.unselectedScale, 300);
                break;
            }
            // Covers 5 and any other value outside 0–4, leaving filterButton6 as it is.
            default: {
                EffectFragment f = this.target;
                AnimationHelper.animateScale(f.filterButton1.animate(), f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton2, f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton3, f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton4, f.unselectedScale, f.unselectedScale, 300);
                AnimationHelper.animateViewScale(f.filterButton5, f.unselectedScale, f.unselectedScale, 300);
                break;
            }
        }
    }
}
