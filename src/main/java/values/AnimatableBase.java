/*
 * Base for animatable values backed by keyframes. It stores kind beside value, and both methods
 * cast value to a List of keyframes.
 */
package values;

import animation.Keyframe;
import animation.animatable.AnimatableValue;

import java.util.List;

/**
 * An animatable value given as its keyframes; value holds the keyframe list.
 */
public abstract class AnimatableBase implements AnimatableValue {
    public final int kind;
    public final Object value;

    public AnimatableBase(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public List getKeyframes() {
        return (List) this.value;
    }

    /**
     * Static when there is no keyframe, or a single one without interpolators.
     */
    @Override
    public boolean isStatic() {
        List keyframes = (List) this.value;
        // A value that is not a List makes both methods throw ClassCastException. A lone keyframe
        // with an interpolator still counts as animated.
        return keyframes.isEmpty() || (keyframes.size() == 1 && ((Keyframe) keyframes.get(0)).hasNoInterpolator());
    }
}
