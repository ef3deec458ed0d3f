/*
 * Runs after a chosen layout option finishes its scale animation and shrinks the other five
 * options of the owning LayoutFragment to its pressedScale, with a duration argument of 300. step
 * is the zero-based index that selectLayout passes. Each case skips the option at that index, and
 * the default branch covers 5 and any other value by skipping option 6. In every case, the first
 * unchosen option is animated through scaleAnimator on the ViewPropertyAnimator from
 * View.animate(), and the other four through scaleView.
 */
package app.editor.fragments;

public final class SelectionAnimator implements Runnable {

    /**
     * Zero-based index of the option that keeps its scale; 2 means option 3.
     */
    public final int step;
    /**
     * Fragment whose option views and pressedScale are read when run executes, not when this
     * object is built.
     */
    public final LayoutFragment owner;

    public SelectionAnimator(LayoutFragment layoutFragment, int i) {
        step = i;
        owner = layoutFragment;
    }


    @Override
    public final void run() {
        // For step 2, option 1 goes through scaleAnimator and options 2, 4, 5 and 6 through
        // scaleView, while option 3 keeps the scale selectLayout gave it.
        switch (step) {
            case 0: {
                LayoutFragment layout = owner;
                // Read at run time, so a pressedScale changed after construction still applies. A
                // fragment made with the int constructor gives 0f here.
                float pressedS = layout.pressedScale;

                animation.animatable.AnimationHelper.scaleAnimator(layout.layoutOption2.animate(), pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption3, pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption4, pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption5, pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption6, pressedS, pressedS, 300);
                return;
            }
            case 1: {
                LayoutFragment layout = owner;
                float pressedS = layout.pressedScale;

                animation.animatable.AnimationHelper.scaleAnimator(layout.layoutOption1.animate(), pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption3, pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption4, pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption5, pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption6, pressedS, pressedS, 300);
                return;
            }
            case 2: {
                LayoutFragment layout = owner;
                float pressedS = layout.pressedScale;

                animation.animatable.AnimationHelper.scaleAnimator(layout.layoutOption1.animate(), pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption2, pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption4, pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption5, pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption6, pressedS, pressedS, 300);
                return;
            }
            case 3: {
                LayoutFragment layout = owner;
                float pressedS = layout.pressedScale;

                animation.animatable.AnimationHelper.scaleAnimator(layout.layoutOption1.animate(), pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption2, pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption3, pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption5, pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption6, pressedS, pressedS, 300);
                return;
            }
            case 4: {
                LayoutFragment layout = owner;
                float pressedS = layout.pressedScale;

                animation.animatable.AnimationHelper.scaleAnimator(layout.layoutOption1.animate(), pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption2, pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption3, pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption4, pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption6, pressedS, pressedS, 300);
                return;
            }
            // Reached for step 5 and for any value outside 0 to 4, so option 6 is the one skipped
            // on this path.
            default: {
                LayoutFragment layout = owner;
                float pressedS = layout.pressedScale;

                animation.animatable.AnimationHelper.scaleAnimator(layout.layoutOption1.animate(), pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption2, pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption3, pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption4, pressedS, pressedS, 300);
                animation.animatable.AnimationHelper.scaleView(layout.layoutOption5, pressedS, pressedS, 300);
                return;
            }
        }
    }
}
