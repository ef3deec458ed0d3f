/*
 * Clears a button's finished animator reference when its animation ends. Type 0 marks the press
 * animation, after which the release animation is started; any other type marks the release
 * animation.
 */
package widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dalrinia.lovequotes.MyCustomUis.CustomPopupButton;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int type;
    public final CustomPopupButton button;

    public AnimatorEndListener(final CustomPopupButton button, final int type) {
        this.type = type;
        this.button = button;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (type) {
            case 0:
                final CustomPopupButton pressedButton;
                (pressedButton = button).pressAnimator = null;
                pressedButton.animateRelease();
                break;
            default:
                final CustomPopupButton releasedButton;
                (releasedButton = button).releaseAnimator = null;
                break;
        }
    }
}
