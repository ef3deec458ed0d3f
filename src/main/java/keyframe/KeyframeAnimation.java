/*
 * Base class that holds a raw keyframe list; subclasses add only a kind number or sub-animations.
 */
package keyframe;

import java.util.List;

/**
 * An animation over a list of keyframes (animation.Keyframe).
 */
public class KeyframeAnimation {
    public final List keyframes;

    public KeyframeAnimation(List keyframes) {
        this.keyframes = keyframes;
    }
}
