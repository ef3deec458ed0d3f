package app.adapter;

import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebViewProviderFactory;

/**
 * Holds webkit's glue to the installed WebView.
 */
public final class PointListParser {
    public static final WebViewProviderFactory provider = WebViewGlueCommunicator.getFactory();
}
