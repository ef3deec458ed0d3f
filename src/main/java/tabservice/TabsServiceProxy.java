/*
 * Wraps an ICustomTabsService binder behind TabsService. Posting a message goes straight to the
 * wrapped service, while both engagement-signals calls answer false and never touch it.
 */
package tabservice;

import android.os.Bundle;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import app.tabs.SessionListenerBinder;

/**
 * Calls the browser's Custom Tabs service. The engagement-signals calls are newer than the
 * service interface of androidx.browser 1.3.0, so they report the API as unavailable.
 */
public final class TabsServiceProxy implements TabsService {
    public final ICustomTabsService service;

    public TabsServiceProxy(ICustomTabsService service) {
        this.service = service;
    }

    public boolean isEngagementSignalsApiAvailable(ICustomTabsCallback callback, Bundle extras) throws RemoteException {
        return false;
    }

    /**
     * Passes the callback, message and extras on to postMessage unchanged, so a RemoteException
     * from the binder reaches the caller.
     */
    public void postSessionMessage(ICustomTabsCallback callback, String message, Bundle extras) throws RemoteException {
        this.service.postMessage(callback, message, extras);
    }

    public boolean setEngagementSignalsCallback(ICustomTabsCallback callback, SessionListenerBinder listener, Bundle extras) throws RemoteException {
        return false;
    }
}
