/*
 * Runs as the end action of the short scale-up that LayoutStyleFragment.animateTab gives the
 * selected tab, then sends the other tabs back to the host's idleScale over 300 ms. animateTab
 * passes the selected tab's zero-based index as mode, so tab n arrives as n - 1. The tab views and
 * idleScale are read from the host when run executes, not when the task is built, so they must
 * still be set when the animation ends.
 */
package app.editor.fragments;

import android.view.ViewPropertyAnimator;

import animation.animatable.AnimationHelper;

// Scales every tab except the selected one back to the idle scale
public final class AnimatorTask implements Runnable {

   /**
    * Zero-based index of the selected tab, the one left out of the scale-down; 0 to 4 pick tabOne
    * to tabFive, and any other value, 5 included, is treated as tabSix.
    */
   public final int mode;
   /**
    * Fragment whose tab fields and idleScale are read on every run.
    */
   public final LayoutStyleFragment host;

   public AnimatorTask(LayoutStyleFragment fragment, int mode) {
      this.mode = mode;
      this.host = fragment;
   }

   @Override
   public void run() {
      switch (mode) {
         case 0: {
            // tabOne is selected, so the first idle tab is tabTwo; that tab goes through
            // applyScale with its animator, and the other four go through scaleView with the view
            // itself.
            ViewPropertyAnimator animator = this.host.tabTwo.animate();
            float scale = this.host.idleScale;
            AnimationHelper.applyScale(animator, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabThree, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabFour, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabFive, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabSix, scale, scale, 300L);
            break;
         }

         case 1: {
            ViewPropertyAnimator animator = this.host.tabOne.animate();
            float scale = this.host.idleScale;
            AnimationHelper.applyScale(animator, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabThree, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabFour, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabFive, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabSix, scale, scale, 300L);
            break;
         }

         case 2: {
            ViewPropertyAnimator animator = this.host.tabOne.animate();
            float scale = this.host.idleScale;
            AnimationHelper.applyScale(animator, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabTwo, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabFour, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabFive, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabSix, scale, scale, 300L);
            break;
         }

         case 3: {
            ViewPropertyAnimator animator = this.host.tabOne.animate();
            float scale = this.host.idleScale;
            AnimationHelper.applyScale(animator, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabTwo, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabThree, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabFive, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabSix, scale, scale, 300L);
            break;
         }

         case 4: {
            ViewPropertyAnimator animator = this.host.tabOne.animate();
            float scale = this.host.idleScale;
            AnimationHelper.applyScale(animator, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabTwo, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabThree, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabFour, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabSix, scale, scale, 300L);
            break;
         }

         // Covers mode 5, which is passed for tabSix, and any unexpected mode; tabSix is the only
         // tab left at its current scale.
         default: {
            ViewPropertyAnimator animator = this.host.tabOne.animate();
            float scale = this.host.idleScale;
            AnimationHelper.applyScale(animator, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabTwo, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabThree, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabFour, scale, scale, 300L);
            AnimationHelper.scaleView(this.host.tabFive, scale, scale, 300L);
            break;
         }
      }
   }
}
