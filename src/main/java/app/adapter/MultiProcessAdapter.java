/*
 * Reports whether WebView runs in multi-process mode, but only after the base check and the
 * library both report the MULTI_PROCESS feature; if either does not, it answers false.
 */
package app.adapter;

import androidx.webkit.WebViewFeature;
import androidx.webkit.internal.WebViewGlueCommunicator;

public final class MultiProcessAdapter extends WebFeature {
    @Override
    public final boolean isSupported() {
        if (!super.isSupported() || !WebViewFeature.isFeatureSupported("MULTI_PROCESS")) {
            return false;
        }
        if (WebFeatures.STATICS.isSupported()) {
            return WebViewGlueCommunicator.getFactory().getStatics().isMultiProcessEnabled();
        }
        // When the statics feature is unavailable, this throws rather than answering false.
        throw WebFeatures.unsupported();
    }

    public MultiProcessAdapter(String name, String internalName, int sdkVersion) {
        super(name, internalName, sdkVersion);
    }
}
