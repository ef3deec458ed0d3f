/*
 * Keeps the keyframes and a kind number. Kind 2, like any value above 1, means text.
 */
package keyframe;

import java.util.List;

/**
 * Kind 0 animates colours, 1 integers, any other kind text.
 */
public final class TypedKeyframeAnimation extends KeyframeAnimation {
    public final int kind;

    public TypedKeyframeAnimation(List keyframes, int kind) {
        super(keyframes);
        this.kind = kind;
    }
}
