/*
 * Wraps a SessionListener in a Binder so it can go where only binders are accepted, such as a
 * Bundle.
 */
package app.tabs;

import android.os.Binder;

/**
 * Carries a SessionListener across to the browser.
 */
public final class SessionListenerBinder extends Binder {
    public final SessionListener listener;

    public SessionListenerBinder(SessionListener listener) {
        this.listener = listener;
    }
}
