/*
 * Combines two per-axis list animatables into one value. Its animation is a
 * SplitDimensionAnimation built from each axis's own animation.
 */
package animation.animatable;

import keyframe.KeyframeAnimation;
import keyframe.SplitDimensionAnimation;

import java.util.List;

public final class SplitDimensionAnimatable implements AnimatableValue {
    public final AnimatableListFactory xDimension;
    public final AnimatableListFactory yDimension;

    public SplitDimensionAnimatable(AnimatableListFactory xDimension, AnimatableListFactory yDimension) {
        this.xDimension = xDimension;
        this.yDimension = yDimension;
    }

    @Override
    public final List getKeyframes() {
        // The pair has no single keyframe list, so callers must read keyframes from xDimension and
        // yDimension instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        // Static only when both axes are static; a single moving axis makes the whole value
        // animated.
        return this.xDimension.isStatic() && this.yDimension.isStatic();
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        // Each call builds new animations for both axes, x first and then y.
        return new SplitDimensionAnimation(this.xDimension.createAnimation(), this.yDimension.createAnimation());
    }
}
