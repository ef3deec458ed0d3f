/*
 * Handles load results for app-open ads in three modes chosen by kind. Kind 1 is the first splash
 * load: on success it attaches the splash content callback and shows the ad, and on failure it
 * loads the other ad unit with the same request through a kind-0 callback whose owner is this
 * kind-1 callback. Kind 0 handles that retry: it reaches the SplashAdLoadContext through
 * owner.owner, shows the ad on success, and on failure shows a message and opens home. Any other
 * kind stores the loaded ad and its load time on an AppOpenAdManager.
 */
package app.callbacks;

import android.util.Log;

import com.dalrinia.lovequotes.Activities.SplashActivity;
import com.dalrinia.lovequotes.R;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import adload.AdLoadCallbackBase;
import adhelpers.AppOpenAdManager;
import adsdk.AdError;

public final class AppOpenAdCallback extends AdLoadCallbackBase {
    /**
     * 0 means the retry after the first unit failed, 1 means the first splash load, and any other
     * value means a background load for AppOpenAdManager.
     */
    public final int kind;
    /**
     * A SplashAdLoadContext for kind 1, the kind-1 callback for kind 0 and an AppOpenAdManager
     * otherwise; the casts in both handlers rely on this pairing and throw if it is broken.
     */
    public final Object owner;

    public AppOpenAdCallback(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onAdLoadFailed(AdError error) {
        switch (this.kind) {
            case 0:
                Log.e("AppOpenSp_1_Failed", "NormalError - " + error.message);
                ((SplashAdLoadContext) ((AppOpenAdCallback) this.owner).owner).activity.showMessage("Failed to load Ads");
                // No further retry is made: a failed second unit ends the splash by opening home.
                SplashActivity splashActivity = ((SplashAdLoadContext) ((AppOpenAdCallback) this.owner).owner).activity;
                splashActivity.openHome();
                return;
            case 1:
                // Retry with the other ad unit, reporting back through a kind-0 callback.
                Log.e("AppOpenSp_1_Failed", "Medium Error - " + error.message);
                // The context holds the splash activity and the request that is reused for the
                // retry.
                SplashAdLoadContext adLoadContext = (SplashAdLoadContext) this.owner;
                SplashActivity splashActivity2 = adLoadContext.activity;
                AppOpenAd.load(splashActivity2, splashActivity2.getString(R.string.admobAppOpenHigh), adLoadContext.request, new AppOpenAdCallback(0, this));
                return;
            default:
                // isLoading is cleared on both failure and success, so the static flag does not
                // stay set after either result.
                AppOpenAdManager.isLoading = false;
                ((AppOpenAdManager) this.owner).appOpenAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (this.kind) {
            case 0:
                AppOpenAd appOpenAd = (AppOpenAd) obj;
                Log.d("AppOpenSp_1", "Normal Loaded - " + appOpenAd.a());
                SplashAdLoadContext adLoadContext = (SplashAdLoadContext) ((AppOpenAdCallback) this.owner).owner;
                SplashAdContentCallback contentCallback = adLoadContext.contentCallback;
                // The content callback is set on the ad before show is called with the activity.
                appOpenAd.setFullScreenContentCallback(contentCallback);
                appOpenAd.show(adLoadContext.activity);
                return;
            case 1:
                AppOpenAd appOpenAd2 = (AppOpenAd) obj;
                Log.d("AppOpenSp_1", "Medium Loaded - " + appOpenAd2.a());
                SplashAdLoadContext adLoadContext2 = (SplashAdLoadContext) this.owner;
                SplashAdContentCallback contentCallback2 = adLoadContext2.contentCallback;
                appOpenAd2.setFullScreenContentCallback(contentCallback2);
                SplashActivity splashActivity = adLoadContext2.activity;
                appOpenAd2.show(splashActivity);
                return;
            default:
                AppOpenAd appOpenAd3 = (AppOpenAd) obj;
                AppOpenAdManager.isLoading = false;
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.owner;
                appOpenAdManager.appOpenAd = appOpenAd3;
                // loadTime is the arrival time in milliseconds since the epoch, taken after the ad
                // reference is stored.
                appOpenAdManager.loadTime = new Date().getTime();
                return;
        }
    }
}
