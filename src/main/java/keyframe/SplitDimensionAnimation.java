/*
 * Its own keyframe list is empty, because its values come from the separate x and y animations it
 * wraps.
 */
package keyframe;

import java.util.Collections;

/**
 * Animates a point whose x and y each follow their own float animation.
 */
public final class SplitDimensionAnimation extends KeyframeAnimation {
    public final KeyframeAnimation x;
    public final KeyframeAnimation y;

    public SplitDimensionAnimation(KeyframeAnimation x, KeyframeAnimation y) {
        super(Collections.emptyList());
        this.x = x;
        this.y = y;
    }
}
