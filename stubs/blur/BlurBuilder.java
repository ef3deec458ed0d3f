// Stand-in for BlurView's BlurViewFacade (not served): keeps the settings, blurs nothing.
package blur;

import android.graphics.drawable.Drawable;

public class BlurBuilder {
    public Drawable frameClearDrawable;
    public float blurRadius;
    public boolean blurAutoUpdate;

    public void setBlurAutoUpdate(boolean enabled) {
        blurAutoUpdate = enabled;
    }
}
