/*
 * A keyframe list of shape values, with no extra state.
 */
package keyframe;

import java.util.List;

/**
 * Animates shapes.
 */
public final class PlainKeyframeAnimation extends KeyframeAnimation {
    public PlainKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
