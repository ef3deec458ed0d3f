/*
 * Shared WebFeature constants, plus the exception that callers throw when a needed feature is
 * absent.
 */
package app.adapter;

import androidx.webkit.WebViewFeature;

/**
 * The webkit features the message and multi-process code asks about.
 */
public final class WebFeatures {
    /**
     * Both constants have sdkVersion 0, so they count as supported only when the installed WebView
     * reports them.
     */
    public static final WebFeature MESSAGE_PAYLOAD = new WebFeature("WEB_MESSAGE_ARRAY_BUFFER", "WEB_MESSAGE_ARRAY_BUFFER", 0);
    public static final WebFeature STATICS = new WebFeature(WebViewFeature.MULTI_PROCESS, "MULTI_PROCESS_QUERY", 0);

    /**
     * Builds the exception without throwing it, so callers write throw WebFeatures.unsupported().
     */
    public static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
