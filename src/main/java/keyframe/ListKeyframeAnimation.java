/*
 * Adds no state to the base class; only its type differs.
 */
package keyframe;

import java.util.List;

/**
 * Animates floats.
 */
public final class ListKeyframeAnimation extends KeyframeAnimation {
    public ListKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
