/*
 * Groups the animatable values that make up a layer transform, from anchor and position through
 * rotation, scale and skew to the opacity values. Any of them may be null when absent.
 */
package animation.animatable;

import composition.Composition;
import com.airbnb.lottie.LottieDrawable;

import com.airbnb.lottie.animation.content.Content;

import com.airbnb.lottie.model.animatable.AnimatablePathValue;

import com.airbnb.lottie.model.layer.BaseLayer;

import model.ContentModel;

public final class AnimatableTransform implements ContentModel {
    public final AnimatablePathValue anchor;
    /**
     * Typed as the AnimatableValue interface so that a SplitDimensionAnimatable, with separate x
     * and y keyframes, can serve as the position.
     */
    public final AnimatableValue position;
    public final AnimatableFactory rotation;
    public final AnimatableListFactory scale;
    public final AnimatableFactory skew;
    public final AnimatableListFactory skewAngle;
    public final AnimatableListFactory opacity;
    public final AnimatableListFactory startOpacity;
    public final AnimatableListFactory endOpacity;
    /**
     * Starts false in every constructor and, unlike the final parts, stays mutable.
     */
    public boolean dirty;

    public AnimatableTransform() {
        // The no-argument form leaves every part null, so readers must null-check each field.
        this(null, null, null, null, null, null, null, null, null);
    }

    public AnimatableTransform(AnimatablePathValue anchor, AnimatableValue position, AnimatableFactory rotation, AnimatableListFactory scale, AnimatableFactory skew, AnimatableListFactory skewAngle, AnimatableListFactory opacity, AnimatableListFactory startOpacity, AnimatableListFactory endOpacity) {
        this.dirty = false;
        this.anchor = anchor;
        this.position = position;
        this.rotation = rotation;
        this.scale = scale;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    @Override
    public final Content toContent(LottieDrawable host, Composition composition, BaseLayer layer) {
        return null;
    }
}
