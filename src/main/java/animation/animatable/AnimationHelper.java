/*
 * Every entry point funnels into applyScale, which sets the target x and y scale and the duration
 * on one ViewPropertyAnimator. The variants that take a View use view.animate(), which starts by
 * itself on the next frame, and the variants that return the animator let callers chain more
 * properties.
 */
package animation.animatable;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Scales an option view (or its animator) to the given x and y scale over the given duration.
 * The editor panels call it under several names; all of them do the same.
 */
public final class AnimationHelper {

    /**
     * Example: applyScale(v.animate(), 1.2f, 1.2f, 150) grows v from its current scale to 120
     * percent over 150 ms.
     */
    public static ViewPropertyAnimator applyScale(ViewPropertyAnimator animator, float scaleX, float scaleY, long duration) {
        return animator.scaleX(scaleX).scaleY(scaleY).setDuration(duration);
    }

    public static ViewPropertyAnimator animateScale(ViewPropertyAnimator animator, float scaleX, float scaleY, long duration) {
        return applyScale(animator, scaleX, scaleY, duration);
    }

    public static ViewPropertyAnimator scaleAnimator(ViewPropertyAnimator animator, float scaleX, float scaleY, long duration) {
        return applyScale(animator, scaleX, scaleY, duration);
    }

    public static ViewPropertyAnimator animateScale(View view, float scaleX, float scaleY, long duration) {
        return applyScale(view.animate(), scaleX, scaleY, duration);
    }

    /**
     * The animator is discarded here, and a later call on the same view retargets its running
     * scale animation.
     */
    public static void scaleView(View view, float scaleX, float scaleY, long duration) {
        applyScale(view.animate(), scaleX, scaleY, duration);
    }

    public static void scaleTo(View view, float scaleX, float scaleY, long duration) {
        applyScale(view.animate(), scaleX, scaleY, duration);
    }

    public static void animateViewScale(View view, float scaleX, float scaleY, long duration) {
        applyScale(view.animate(), scaleX, scaleY, duration);
    }
}
