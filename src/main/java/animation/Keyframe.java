/*
 * Holds one animation segment: a start and end value, the frames where it begins and ends, and
 * optional interpolators. getStartProgress and getEndProgress turn those frames into fractions of
 * the owning composition's frame range. Each result is cached in startProgress or endProgress on
 * first use, so the composition's start and end frames must be set before the first call. A
 * keyframe with no composition reports the full range 0 to 1. The cached-value fields are left for
 * callers to fill.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import composition.Composition;

import model.PathValue;

/**
 * Keyframe holding start and end values, frames and interpolators.
 */
public class Keyframe<T> {

    public final Composition composition;
    public final T startValue;
    public T endValue;
    public final Interpolator startInterpolator;
    public final Interpolator endInterpolator;
    public final Interpolator pathInterpolator;

    public final float startFrame;

    public Float endFrame;

    /**
     * Float.MIN_VALUE marks a progress not yet computed; each getter replaces it on its first
     * call.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    // Cached values; the defaults mark them as not yet set
    public float cachedStartFloat = -3987645.8f;
    public float cachedEndFloat = -3987645.8f;
    public int cachedStartInt = 784923401;
    public int cachedEndInt = 784923401;
    public PointF pathStartPoint = null;
    public PointF pathEndPoint = null;

    /**
     * Takes separate interpolators for start, end and path; endFrame may be null, in which case
     * getEndProgress reports 1.
     */
    public Keyframe(Composition composition, T startValue, T endValue, Interpolator startInterpolator, Interpolator endInterpolator, Interpolator pathInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = startInterpolator;
        this.endInterpolator = endInterpolator;
        this.pathInterpolator = pathInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Single-interpolator form: the one interpolator goes into startInterpolator and the end and
     * path interpolators stay null.
     */
    public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = interpolator;
        this.endInterpolator = null;
        this.pathInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Non-interpolated keyframe.
     */
    public Keyframe(T value) {
        // No composition, so the progress getters return 0 and 1 and this one value holds across
        // the whole animation.
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.startInterpolator = null;
        this.endInterpolator = null;
        this.pathInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Leaves endFrame null, so getEndProgress reports 1 for this keyframe.
     */
    public Keyframe(Composition composition, T startValue, T endValue, Interpolator endInterpolator, Interpolator pathInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = null;
        this.endInterpolator = endInterpolator;
        this.pathInterpolator = pathInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Non-interpolated keyframe between two values.
     */
    @SuppressWarnings("unchecked")
    public Keyframe(PathValue startValue, PathValue endValue) {
        this.composition = null;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.startInterpolator = null;
        this.endInterpolator = null;
        this.pathInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Adds the keyframe's span, as a fraction of the composition, to the start progress. For a
     * composition of frames 0 to 60 and a keyframe from 15 to 30 this gives 0.25 + 15 / 60 = 0.5.
     * The frame difference is divided in double before the cast back to float.
     */
    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        } else if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                float frameDiff = endFrame - startFrame;
                double progressDiff = (double) frameDiff / (composition.endFrame - composition.startFrame);
                endProgress = (float) (startProgress + progressDiff);
            }
        }
        return endProgress;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        } else if (startProgress == Float.MIN_VALUE) {
            // For a composition of frames 0 to 60 and startFrame 15 this caches (15 - 0) / 60 =
            // 0.25.
            startProgress = (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
        }
        return startProgress;
    }


    /**
     * True only when all three interpolators are null, as the value-only constructors leave them.
     */
    public boolean hasNoInterpolator() {
        return startInterpolator == null && endInterpolator == null && pathInterpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + startInterpolator +
                '}';
    }
}
