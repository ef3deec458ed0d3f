/*
 * Animates a button's fill colour: each update blends startColor toward endColor by the animator's
 * current value through the button's argbEvaluator, sets the result on fillPaint and invalidates
 * the button so it redraws.
 */
package widgets;

import android.animation.ValueAnimator;

import com.dalrinia.lovequotes.MyCustomUis.CustomPopupButton;

public final class ColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final CustomPopupButton button;
    public final int startColor;
    public final int endColor;

    public ColorAnimatorListener(final CustomPopupButton button, final int startColor, final int endColor) {
        this.button = button;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        final CustomPopupButton button = this.button;
        // The animator must produce float values, normally a 0 to 1 fraction; any other value type
        // fails this cast.
        final float value = (float)animation.getAnimatedValue();
        int intValue = (int)button.argbEvaluator.evaluate(value, this.startColor, this.endColor);
        button.fillPaint.setColor(intValue);
        button.invalidate();
    }
}
