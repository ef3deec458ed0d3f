// Stand-in for AdMob's MobileAds settings manager (not served): initialization completes at once,
// with no adapters, and tells every queued listener.
package adsinternal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public final class MobileAdsSettingManager {
    /** The SDK service side that takes the init listener and the adapter creator. */
    public static final class Service {
        public InitStatusListener initListener;
        public AdapterCreator adapterCreator;

        public void setInitListener(InitStatusListener listener) throws RemoteException {
            this.initListener = listener;
        }

        public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
            this.adapterCreator = creator;
        }
    }

    private static MobileAdsSettingManager instance;

    public final Object a = new Object();
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    /** Initialization is underway. */
    public boolean c;
    /** Initialization has finished. */
    public boolean d;
    public final Object e = new Object();
    public Service f;
    public final Object g = new Object();

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /** Already initialized: nothing more to do. */
    public void d() {
    }

    /** Binds the service side. */
    public void c(Context context) {
        if (f == null) {
            f = new Service();
        }
    }

    /** Finishes initialization and tells the queued listeners. */
    public void b(Context context) {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete();
        }
    }
}
