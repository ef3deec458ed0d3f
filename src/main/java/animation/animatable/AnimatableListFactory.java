/*
 * Wraps a value that must be a List and turns it into a ListKeyframeAnimation. The type number
 * passes straight to AnimatableBase.
 */
package animation.animatable;

import keyframe.ListKeyframeAnimation;

import java.util.List;

import values.AnimatableBase;

public final class AnimatableListFactory extends AnimatableBase {
    public AnimatableListFactory(int type, Object value) {
        super(type, value);
    }

    @Override
    public final ListKeyframeAnimation createAnimation() {
        // The cast throws ClassCastException if the stored value is not a List.
        return new ListKeyframeAnimation((List) this.value);
    }
}
