/*
 * Copies the start and end frames out of a LottieComposition once, when constructed. The copies
 * are plain floats, so later changes to that composition do not show here.
 */
package composition;

import com.airbnb.lottie.LottieComposition;

/**
 * The frame range of a Lottie composition.
 */
public final class Composition {
    public final float startFrame;
    public final float endFrame;

    public Composition(LottieComposition composition) {
        this.startFrame = composition.getStartFrame();
        this.endFrame = composition.getEndFrame();
    }
}
