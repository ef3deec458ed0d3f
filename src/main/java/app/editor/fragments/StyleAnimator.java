package app.editor.fragments;

import animation.AnimationHelper;

// Scales every option except the selected one back to the unselected scale.
public final class StyleAnimator implements Runnable {
    /**
     * Index is the selected option: 0 to 7 map to first through eighth. Any other value behaves
     * like 7.
     */
    public final int index;
    public final StyleFragment fragment;

    public StyleAnimator(StyleFragment styleFragment, int i) {
        this.index = i;
        this.fragment = styleFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case skips the selected option and shrinks the other seven to unselectedScale over
        // 300 ms. Adding an option means editing every case.
        switch (this.index) {
            case 0:
                StyleFragment styleFragment = this.fragment;
                // The scale is read when run executes, so a change made before the task runs still
                // takes effect. With the 0.9 set at setup, unselected options shrink to 90%.
                float f = styleFragment.unselectedScale;
                // The first unselected option is animated through its own animator. The others are
                // passed as views.
                AnimationHelper.animateScale(styleFragment.secondOption.animate(), f, f, 300L);
                AnimationHelper.animateViewScale(styleFragment.thirdOption, f, f, 300L);
                AnimationHelper.animateViewScale(styleFragment.fourthOption, f, f, 300L);
                AnimationHelper.animateViewScale(styleFragment.fifthOption, f, f, 300L);
                AnimationHelper.animateViewScale(styleFragment.sixthOption, f, f, 300L);
                AnimationHelper.animateViewScale(styleFragment.seventhOption, f, f, 300L);
                AnimationHelper.animateViewScale(styleFragment.eighthOption, f, f, 300L);
                return;
            case 1:
                StyleFragment styleFragment2 = this.fragment;
                float f2 = styleFragment2.unselectedScale;
                AnimationHelper.animateScale(styleFragment2.firstOption.animate(), f2, f2, 300L);
                AnimationHelper.animateViewScale(styleFragment2.thirdOption, f2, f2, 300L);
                AnimationHelper.animateViewScale(styleFragment2.fourthOption, f2, f2, 300L);
                AnimationHelper.animateViewScale(styleFragment2.fifthOption, f2, f2, 300L);
                AnimationHelper.animateViewScale(styleFragment2.sixthOption, f2, f2, 300L);
                AnimationHelper.animateViewScale(styleFragment2.seventhOption, f2, f2, 300L);
                AnimationHelper.animateViewScale(styleFragment2.eighthOption, f2, f2, 300L);
                return;
            case 2:
                StyleFragment styleFragment3 = this.fragment;
                float f3 = styleFragment3.unselectedScale;
                AnimationHelper.animateScale(styleFragment3.firstOption.animate(), f3, f3, 300L);
                AnimationHelper.animateViewScale(styleFragment3.secondOption, f3, f3, 300L);
                AnimationHelper.animateViewScale(styleFragment3.fourthOption, f3, f3, 300L);
                AnimationHelper.animateViewScale(styleFragment3.fifthOption, f3, f3, 300L);
                AnimationHelper.animateViewScale(styleFragment3.sixthOption, f3, f3, 300L);
                AnimationHelper.animateViewScale(styleFragment3.seventhOption, f3, f3, 300L);
                AnimationHelper.animateViewScale(styleFragment3.eighthOption, f3, f3, 300L);
                return;
            case 3:
                StyleFragment styleFragment4 = this.fragment;
                float f4 = styleFragment4.unselectedScale;
                AnimationHelper.animateScale(styleFragment4.firstOption.animate(), f4, f4, 300L);
                AnimationHelper.animateViewScale(styleFragment4.secondOption, f4, f4, 300L);
                AnimationHelper.animateViewScale(styleFragment4.thirdOption, f4, f4, 300L);
                AnimationHelper.animateViewScale(styleFragment4.fifthOption, f4, f4, 300L);
                AnimationHelper.animateViewScale(styleFragment4.sixthOption, f4, f4, 300L);
                AnimationHelper.animateViewScale(styleFragment4.seventhOption, f4, f4, 300L);
                AnimationHelper.animateViewScale(styleFragment4.eighthOption, f4, f4, 300L);
                return;
            case 4:
                StyleFragment styleFragment5 = this.fragment;
                float f5 = styleFragment5.unselectedScale;
                AnimationHelper.animateScale(styleFragment5.firstOption.animate(), f5, f5, 300L);
                AnimationHelper.animateViewScale(styleFragment5.secondOption, f5, f5, 300L);
                AnimationHelper.animateViewScale(styleFragment5.thirdOption, f5, f5, 300L);
                AnimationHelper.animateViewScale(styleFragment5.fourthOption, f5, f5, 300L);
                AnimationHelper.animateViewScale(styleFragment5.sixthOption, f5, f5, 300L);
                AnimationHelper.animateViewScale(styleFragment5.seventhOption, f5, f5, 300L);
                AnimationHelper.animateViewScale(styleFragment5.eighthOption, f5, f5, 300L);
                return;
            case 5:
                StyleFragment styleFragment6 = this.fragment;
                float f6 = styleFragment6.unselectedScale;
                AnimationHelper.animateScale(styleFragment6.firstOption.animate(), f6, f6, 300L);
                AnimationHelper.animateViewScale(styleFragment6.secondOption, f6, f6, 300L);
                AnimationHelper.animateViewScale(styleFragment6.thirdOption, f6, f6, 300L);
                AnimationHelper.animateViewScale(styleFragment6.fourthOption, f6, f6, 300L);
                AnimationHelper.animateViewScale(styleFragment6.fifthOption, f6, f6, 300L);
                AnimationHelper.animateViewScale(styleFragment6.seventhOption, f6, f6, 300L);
                AnimationHelper.animateViewScale(styleFragment6.eighthOption, f6, f6, 300L);
                return;
            case 6:
                StyleFragment styleFragment7 = this.fragment;
                float f7 = styleFragment7.unselectedScale;
                AnimationHelper.animateScale(styleFragment7.firstOption.animate(), f7, f7, 300L);
                AnimationHelper.animateViewScale(styleFragment7.secondOption, f7, f7, 300L);
                AnimationHelper.animateViewScale(styleFragment7.thirdOption, f7, f7, 300L);
                AnimationHelper.animateViewScale(styleFragment7.fourthOption, f7, f7, 300L);
                AnimationHelper.animateViewScale(styleFragment7.fifthOption, f7, f7, 300L);
                AnimationHelper.animateViewScale(styleFragment7.sixthOption, f7, f7, 300L);
                AnimationHelper.animateViewScale(styleFragment7.eighthOption, f7, f7, 300L);
                return;
            // Covers index 7 and any out-of-range index, leaving the eighth option unscaled.
            default:
                StyleFragment styleFragment8 = this.fragment;
                float f8 = styleFragment8.unselectedScale;
                AnimationHelper.animateScale(styleFragment8.firstOption.animate(), f8, f8, 300L);
                AnimationHelper.animateViewScale(styleFragment8.secondOption, f8, f8, 300L);
                AnimationHelper.animateViewScale(styleFragment8.thirdOption, f8, f8, 300L);
                AnimationHelper.animateViewScale(styleFragment8.fourthOption, f8, f8, 300L);
                AnimationHelper.animateViewScale(styleFragment8.fifthOption, f8, f8, 300L);
                AnimationHelper.animateViewScale(styleFragment8.sixthOption, f8, f8, 300L);
                AnimationHelper.animateViewScale(styleFragment8.seventhOption, f8, f8, 300L);
                return;
        }
    }
}
