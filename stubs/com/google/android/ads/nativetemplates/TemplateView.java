// Stand-in for the native-ad TemplateView (not served): shows nothing.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle style) {
    }

    /**
     * Ignores the ad here, unlike the native-ad TemplateView, which fills its views with the ad's
     * assets.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
