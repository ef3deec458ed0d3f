/*
 * Drives the press and release scale of CustomPopupButton. On each animator frame it copies the
 * current value of one of the button's two animators into scale, then invalidates the button so
 * the next draw uses that value.
 */
package widgets;

import android.animation.ValueAnimator;

import com.dalrinia.lovequotes.MyCustomUis.CustomPopupButton;

/**
 * Copies an animator value into the button's scale and redraws.
 */
public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final CustomPopupButton button;

    public ScaleAnimatorListener(final CustomPopupButton button, final int type) {
        this.type = type;
        this.button = button;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch (type) {
            // Reads the button's own releaseAnimator, not the animator passed in, so that field
            // must be non-null while this runs.
            case 0:
                final CustomPopupButton releasedButton;
                (releasedButton = this.button).scale = (float)releasedButton.releaseAnimator.getAnimatedValue();
                // invalidate only schedules a redraw. Without it, the new scale would not show
                // until some unrelated redraw happened.
                this.button.invalidate();
                break;
            // Every type other than 0 follows the button's pressAnimator instead.
            default:
                final CustomPopupButton pressedButton;
                (pressedButton = this.button).scale = (float)pressedButton.pressAnimator.getAnimatedValue();
                this.button.invalidate();
                break;
        }
    }
}
