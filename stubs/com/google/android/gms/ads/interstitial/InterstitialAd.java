// Stand-in for AdMob's InterstitialAd (not served): loads never fill.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import adload.AdLoadCallbackBase;
import adsdk.AdError;

public final class InterstitialAd {
    /** Reports a no-fill failure to the callback on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallbackBase callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoadFailed(AdError.noFill()));
    }
}
