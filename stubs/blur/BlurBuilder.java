// Stand-in for BlurView's BlurViewFacade (not served): takes the settings, blurs nothing.
package blur;

import android.graphics.drawable.Drawable;

public class BlurBuilder {
    public Drawable frameClearDrawable;
    public float blurRadius;

    /**
     * Ignored here; BlurView uses it to switch whether the blur redraws as the content behind it
     * changes.
     */
    public void setBlurAutoUpdate(boolean enabled) {
    }
}
