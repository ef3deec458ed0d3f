/*
 * Callable that wraps the stored boundary object in a JavaScriptReplyProxyImpl each time it is
 * invoked; callers run it only on first use.
 */
package callback;

import androidx.webkit.internal.JavaScriptReplyProxyImpl;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * Creates the app-side peer of a WebView boundary object on first use.
 */
public final class PeerFactory implements Callable<Object> {
    public final int kind;
    public final Object target;

    public PeerFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        // target must be a JsReplyProxyBoundaryInterface, or the cast throws ClassCastException.
        return new JavaScriptReplyProxyImpl((JsReplyProxyBoundaryInterface) this.target);
    }
}
