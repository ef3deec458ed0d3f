package app.adapter;

import androidx.webkit.JavaScriptReplyProxy;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * Posts replies to the page through the WebView's reply boundary.
 */
public final class ReplyProxy extends JavaScriptReplyProxy {
    public final JsReplyProxyBoundaryInterface boundary;

    public ReplyProxy(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    @Override
    public void postMessage(String message) {
        this.boundary.postMessage(message);
    }
}
