// Stand-in for BlurView's RenderScriptBlur (not served): the blur algorithm handed to BlurView, which blurs nothing.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur {

    public RenderScriptBlur(Context context) {
    }
}
