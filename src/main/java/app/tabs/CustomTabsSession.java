/*
 * Binds a custom tabs session's callback and component name to a service, and forwards calls
 * through the service cast to TabsServiceProxy. Each call sends a fresh extras Bundle built by
 * copyOf. The engagement calls map a SecurityException to UnsupportedOperationException and let
 * RemoteException propagate. postMessage serializes on lock and swallows RemoteException.
 */
package app.tabs;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

import tabservice.TabsService;
import tabservice.TabsServiceProxy;

public final class CustomTabsSession {
    public final TabsService service;
    public final ICustomTabsCallback callback;
    public final ComponentName componentName;

    // Lock guarding the messages posted to the service.
    public final Object lock = new Object();

    public CustomTabsSession(
            TabsService service, ICustomTabsCallback callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }

    /**
     * A null input gives an empty bundle. putAll copies the mappings, so later edits to the copy
     * leave the caller's bundle unchanged.
     */
    public final Bundle copyOf(Bundle bundle) {
        Bundle copy = new Bundle();
        if (bundle != null) copy.putAll(bundle);
        return copy;
    }

    public final boolean isEngagementSignalsApiAvailable() throws RemoteException {
        Bundle extrasBundle = copyOf(Bundle.EMPTY);
        try {
            // The SecurityException is kept as the cause of the UnsupportedOperationException
            // thrown below.
            return ((TabsServiceProxy) service).isEngagementSignalsApiAvailable(callback, extrasBundle);
        } catch (SecurityException e) {
            throw new UnsupportedOperationException(
                    "This method isn't supported by the Custom Tabs implementation.", e);
        }
    }

    /**
     * postMessage returns nothing, so a RemoteException drops the message with no sign to the
     * caller.
     */
    public final void postMessage(String message) {
        Bundle extrasBundle = copyOf(null);
        synchronized (lock) {
            try {
                ((TabsServiceProxy) service).postSessionMessage(callback, message, extrasBundle);
            } catch (RemoteException ignore) {}
        }
    }

    /**
     * Each call wraps listener in a new binder, with the same exception mapping as isEngagementSignalsApiAvailable.
     */
    public final boolean setEngagementSignalsCallback(SessionListener listener) throws RemoteException {
        Bundle extrasBundle = copyOf(Bundle.EMPTY);
        // The binder wraps the listener so the service can call it from another process.
        SessionListenerBinder localCallback = new SessionListenerBinder(listener);
        try {
            return ((TabsServiceProxy) service).setEngagementSignalsCallback(callback, localCallback, extrasBundle);
        } catch (SecurityException e) {
            throw new UnsupportedOperationException(
                    "This method isn't supported by the Custom Tabs implementation.", e);
        }
    }
}
