/*
 * Builds a keyframe animation over a stored keyframe list. The integer type picks both the
 * animation class and the mode number passed to it. The list is handed to AnimatableBase as its
 * value and read back in createAnimation.
 */
package animation.animatable;

import keyframe.KeyframeAnimation;
import keyframe.ModeKeyframeAnimation;
import keyframe.PlainKeyframeAnimation;
import keyframe.TypedKeyframeAnimation;

import java.util.List;

import values.AnimatableBase;

public final class AnimatableFactory extends AnimatableBase {
    /**
     * Fixed at construction; it selects the branch in createAnimation.
     */
    public final int type;

    public AnimatableFactory(List list, int type) {
        super(3, list);
        this.type = type;
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        // For example, type 3 gives a ModeKeyframeAnimation with mode 1. Any value outside 0 to 5,
        // such as 6 or -1, falls to the default: a TypedKeyframeAnimation with mode 2.
        switch (this.type) {
            case 0:
                return new TypedKeyframeAnimation((List) this.value, 0);
            case 1:
                return new ModeKeyframeAnimation((List) this.value, 0);
            case 2:
                return new TypedKeyframeAnimation((List) this.value, 1);
            case 3:
                return new ModeKeyframeAnimation((List) this.value, 1);
            case 4:
                return new ModeKeyframeAnimation((List) this.value, 2);
            case 5:
                return new PlainKeyframeAnimation((List) this.value);
            default:
                return new TypedKeyframeAnimation((List) this.value, 2);
        }
    }
}
