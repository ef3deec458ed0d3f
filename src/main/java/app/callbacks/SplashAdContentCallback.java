/*
 * Sends the splash screen to Home once the app-open ad leaves the screen by either path.
 */
package app.callbacks;

import com.dalrinia.lovequotes.Activities.SplashActivity;
import com.google.android.gms.ads.FullScreenContentCallback;

import adsdk.AdError;

/**
 * Full-screen content callback of the splash app-open ad: when the ad is gone, whether dismissed
 * or failed to show, the splash opens Home.
 */
public final class SplashAdContentCallback extends FullScreenContentCallback {
    public final SplashActivity activity;

    public SplashAdContentCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // openHome also finishes the splash, so going back from Home does not return here.
        activity.openHome();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // A show failure takes the same exit, so an ad that cannot be shown does not hold the user
        // on the splash.
        activity.openHome();
    }
}
