package com.google.ads.mediation;

import com.dalrinia.lovequotes.Activities.SplashActivity;
import com.google.android.gms.ads.FullScreenContentCallback;

import adsdk.AdError;

/**
 * Full-screen content callback of the splash app-open ad: when the ad is gone, whether dismissed
 * or failed to show, the splash opens Home.
 */
public final class d_2 extends FullScreenContentCallback {
    public final SplashActivity activity;

    public d_2(int kind, SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        activity.openHome();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        activity.openHome();
    }
}
