/*
 * Decides whether a WebView capability can be used, first from the device's platform level and
 * then by asking androidx.webkit about the installed WebView.
 */
package app.adapter;

import android.os.Build;

import androidx.webkit.WebViewFeature;

/**
 * A webkit feature: supported natively from sdkVersion on (0 = never natively), or when the
 * installed WebView provides it. A name this webkit does not know is not supported.
 */
public class WebFeature {
    public final String name;
    public final String internalName;
    public final int sdkVersion;

    public WebFeature(String name, String internalName, int sdkVersion) {
        this.name = name;
        this.internalName = internalName;
        this.sdkVersion = sdkVersion;
    }

    public boolean isSupported() {
        // An sdkVersion of 0 skips this check, so such a feature depends only on the WebView. With
        // 24, any device on API 24 or higher returns true without asking.
        if (this.sdkVersion > 0 && Build.VERSION.SDK_INT >= this.sdkVersion) {
            return true;
        }
        try {
            return WebViewFeature.isFeatureSupported(this.name);
        } catch (RuntimeException unknownFeature) {
            return false;
        }
    }
}
