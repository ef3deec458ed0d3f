/*
 * Runnable that moves the text-format icons of a StyleFragment to its unselectedScale, leaving out
 * one icon chosen by index. The icons count in the order plain, bold, italic, underline, strike,
 * align left, align center, align right. Index 0 to 6 skips the icon at that position, and any
 * other value skips align right. Each remaining icon gets the same target on both axes and a
 * duration of 300L. The icon views must exist when run is called, and unselectedScale is read at
 * that moment, not when the runnable is built.
 */
package app.editor.fragments;

import animation.animatable.AnimationHelper;

// Scales every option except the selected one back to the unselected scale.
public final class StyleAnimator implements Runnable {
    /**
     * Position of the icon to leave out; values outside 0 to 6 fall to the default branch, which
     * leaves alignRightIcon.
     */
    public final int index;
    /**
     * Supplies both the icon views and the scale. For the StyleFragment set up in
     * TextStyleFragment2, unselectedScale is 0.9, so the seven remaining icons go to 0.9 on x and
     * y.
     */
    public final StyleFragment fragment;

    /**
     * The arguments come fragment first and index second, the reverse of the field order.
     */
    public StyleAnimator(StyleFragment styleFragment, int i) {
        this.index = i;
        this.fragment = styleFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every branch covers the same icon set minus one, so a new icon must be added to each
        // branch that should move it.
        switch (this.index) {
            // Index 0 leaves plainIcon alone; here bold takes the animator call and the rest take
            // the view call.
            case 0:
                StyleFragment styleFragment = this.fragment;
                float f = styleFragment.unselectedScale;
                // The first icon of each branch goes through animateScale with the
                // ViewPropertyAnimator from animate(), and the others through animateViewScale
                // with the view itself; the targets and duration are the same.
                AnimationHelper.animateScale(styleFragment.boldIcon.animate(), f, f, 300L);
                AnimationHelper.animateViewScale(styleFragment.italicIcon, f, f, 300L);
                AnimationHelper.animateViewScale(styleFragment.underlineIcon, f, f, 300L);
                AnimationHelper.animateViewScale(styleFragment.strikeIcon, f, f, 300L);
                AnimationHelper.animateViewScale(styleFragment.alignLeftIcon, f, f, 300L);
                AnimationHelper.animateViewScale(styleFragment.alignCenterIcon, f, f, 300L);
                AnimationHelper.animateViewScale(styleFragment.alignRightIcon, f, f, 300L);
                return;
            // Index 1 leaves boldIcon alone.
            case 1:
                StyleFragment styleFragment2 = this.fragment;
                float f2 = styleFragment2.unselectedScale;
                AnimationHelper.animateScale(styleFragment2.plainIcon.animate(), f2, f2, 300L);
                AnimationHelper.animateViewScale(styleFragment2.italicIcon, f2, f2, 300L);
                AnimationHelper.animateViewScale(styleFragment2.underlineIcon, f2, f2, 300L);
                AnimationHelper.animateViewScale(styleFragment2.strikeIcon, f2, f2, 300L);
                AnimationHelper.animateViewScale(styleFragment2.alignLeftIcon, f2, f2, 300L);
                AnimationHelper.animateViewScale(styleFragment2.alignCenterIcon, f2, f2, 300L);
                AnimationHelper.animateViewScale(styleFragment2.alignRightIcon, f2, f2, 300L);
                return;
            // Index 2 leaves italicIcon alone.
            case 2:
                StyleFragment styleFragment3 = this.fragment;
                float f3 = styleFragment3.unselectedScale;
                AnimationHelper.animateScale(styleFragment3.plainIcon.animate(), f3, f3, 300L);
                AnimationHelper.animateViewScale(styleFragment3.boldIcon, f3, f3, 300L);
                AnimationHelper.animateViewScale(styleFragment3.underlineIcon, f3, f3, 300L);
                AnimationHelper.animateViewScale(styleFragment3.strikeIcon, f3, f3, 300L);
                AnimationHelper.animateViewScale(styleFragment3.alignLeftIcon, f3, f3, 300L);
                AnimationHelper.animateViewScale(styleFragment3.alignCenterIcon, f3, f3, 300L);
                AnimationHelper.animateViewScale(styleFragment3.alignRightIcon, f3, f3, 300L);
                return;
            // Index 3 leaves underlineIcon alone; with unselectedScale 0.9, the plain, bold,
            // italic and strike icons and the three align icons all go to 0.9.
            case 3:
                StyleFragment styleFragment4 = this.fragment;
                float f4 = styleFragment4.unselectedScale;
                AnimationHelper.animateScale(styleFragment4.plainIcon.animate(), f4, f4, 300L);
                AnimationHelper.animateViewScale(styleFragment4.boldIcon, f4, f4, 300L);
                AnimationHelper.animateViewScale(styleFragment4.italicIcon, f4, f4, 300L);
                AnimationHelper.animateViewScale(styleFragment4.strikeIcon, f4, f4, 300L);
                AnimationHelper.animateViewScale(styleFragment4.alignLeftIcon, f4, f4, 300L);
                AnimationHelper.animateViewScale(styleFragment4.alignCenterIcon, f4, f4, 300L);
                AnimationHelper.animateViewScale(styleFragment4.alignRightIcon, f4, f4, 300L);
                return;
            // Index 4 leaves strikeIcon alone.
            case 4:
                StyleFragment styleFragment5 = this.fragment;
                float f5 = styleFragment5.unselectedScale;
                AnimationHelper.animateScale(styleFragment5.plainIcon.animate(), f5, f5, 300L);
                AnimationHelper.animateViewScale(styleFragment5.boldIcon, f5, f5, 300L);
                AnimationHelper.animateViewScale(styleFragment5.italicIcon, f5, f5, 300L);
                AnimationHelper.animateViewScale(styleFragment5.underlineIcon, f5, f5, 300L);
                AnimationHelper.animateViewScale(styleFragment5.alignLeftIcon, f5, f5, 300L);
                AnimationHelper.animateViewScale(styleFragment5.alignCenterIcon, f5, f5, 300L);
                AnimationHelper.animateViewScale(styleFragment5.alignRightIcon, f5, f5, 300L);
                return;
            // Index 5 leaves alignLeftIcon alone.
            case 5:
                StyleFragment styleFragment6 = this.fragment;
                float f6 = styleFragment6.unselectedScale;
                AnimationHelper.animateScale(styleFragment6.plainIcon.animate(), f6, f6, 300L);
                AnimationHelper.animateViewScale(styleFragment6.boldIcon, f6, f6, 300L);
                AnimationHelper.animateViewScale(styleFragment6.italicIcon, f6, f6, 300L);
                AnimationHelper.animateViewScale(styleFragment6.underlineIcon, f6, f6, 300L);
                AnimationHelper.animateViewScale(styleFragment6.strikeIcon, f6, f6, 300L);
                AnimationHelper.animateViewScale(styleFragment6.alignCenterIcon, f6, f6, 300L);
                AnimationHelper.animateViewScale(styleFragment6.alignRightIcon, f6, f6, 300L);
                return;
            // Index 6 leaves alignCenterIcon alone.
            case 6:
                StyleFragment styleFragment7 = this.fragment;
                float f7 = styleFragment7.unselectedScale;
                AnimationHelper.animateScale(styleFragment7.plainIcon.animate(), f7, f7, 300L);
                AnimationHelper.animateViewScale(styleFragment7.boldIcon, f7, f7, 300L);
                AnimationHelper.animateViewScale(styleFragment7.italicIcon, f7, f7, 300L);
                AnimationHelper.animateViewScale(styleFragment7.underlineIcon, f7, f7, 300L);
                AnimationHelper.animateViewScale(styleFragment7.strikeIcon, f7, f7, 300L);
                AnimationHelper.animateViewScale(styleFragment7.alignLeftIcon, f7, f7, 300L);
                AnimationHelper.animateViewScale(styleFragment7.alignRightIcon, f7, f7, 300L);
                return;
            // Any index other than 0 to 6, such as 7 or -1, leaves alignRightIcon alone.
            default:
                StyleFragment styleFragment8 = this.fragment;
                float f8 = styleFragment8.unselectedScale;
                AnimationHelper.animateScale(styleFragment8.plainIcon.animate(), f8, f8, 300L);
                AnimationHelper.animateViewScale(styleFragment8.boldIcon, f8, f8, 300L);
                AnimationHelper.animateViewScale(styleFragment8.italicIcon, f8, f8, 300L);
                AnimationHelper.animateViewScale(styleFragment8.underlineIcon, f8, f8, 300L);
                AnimationHelper.animateViewScale(styleFragment8.strikeIcon, f8, f8, 300L);
                AnimationHelper.animateViewScale(styleFragment8.alignLeftIcon, f8, f8, 300L);
                AnimationHelper.animateViewScale(styleFragment8.alignCenterIcon, f8, f8, 300L);
                return;
        }
    }
}
