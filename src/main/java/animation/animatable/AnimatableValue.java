/*
 * Contract for values that expose keyframes, report whether they change, and build an animation.
 */
package animation.animatable;

import keyframe.KeyframeAnimation;

import java.util.List;

public interface AnimatableValue {
    KeyframeAnimation createAnimation();

    List getKeyframes();

    boolean isStatic();
}
