// Stand-in for BlurView's BlurView (not served): a plain FrameLayout that draws its children unblurred.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import blur.BlurBuilder;

public class BlurView extends FrameLayout {

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * setupWith(rootView, algorithm): nothing is blurred here, the facade only takes the settings.
     */
    public BlurBuilder a(ViewGroup rootView, RenderScriptBlur algorithm) {
        return new BlurBuilder();
    }
}
