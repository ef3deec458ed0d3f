/*
 * Starts loading an app-open ad as soon as a manager is built from the Application, with the
 * admobAppOpen unit id from resources. The loading flag is raised before the load call, and the ad
 * and its load time are fields that the callback, which is handed this manager, can fill in.
 */
package adhelpers;

import android.app.Application;

import com.dalrinia.lovequotes.R;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.google.android.gms.ads.AdRequest;
import app.adapter.ObjectAdapter;
import app.callbacks.AppOpenAdCallback;

/**
 * Keeps an app-open ad for the whole app: the load starts when the manager is created and its
 * result is kept through AppOpenAdCallback.
 */
public final class AppOpenAdManager {
    /**
     * Static, so a single flag stands for every manager, and the constructor raises it just before
     * the load call.
     */
    public static boolean isLoading = false;
    public AppOpenAd appOpenAd;
    public long loadTime;

    public AppOpenAdManager(Application application) {
        isLoading = true;
        AppOpenAd.load(application, application.getString(R.string.admobAppOpen), new AdRequest(new ObjectAdapter(17)), new AppOpenAdCallback(2, this));
    }
}
