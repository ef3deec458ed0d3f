/*
 * Keeps the keyframes plus a kind number fixed at construction. Kind 5, like any value above 1,
 * means scale.
 */
package keyframe;

import java.util.List;

/**
 * Kind 0 animates gradients, 1 points, any other kind scales.
 */
public final class ModeKeyframeAnimation extends KeyframeAnimation {
    public final int kind;

    public ModeKeyframeAnimation(List keyframes, int kind) {
        super(keyframes);
        this.kind = kind;
    }
}
