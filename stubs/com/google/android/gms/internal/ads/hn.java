// Stand-in for BlurView's RenderScriptBlur (not served): the blur algorithm handed to BlurView, which blurs nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class hn {

    public hn(Context context) {
    }
}
