// Stand-in for AdMob's AppOpenAd (not served): loads never fill.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdRequest;
import adload.AdLoadCallbackBase;
import adsdk.AdError;

public final class n6_2 {
    /** Holds the full-screen content callback (field a). */
    public static final class Callbacks {
        public FullScreenContentCallback a;
    }

    public final String adUnitId;
    public final Callbacks b = new Callbacks();

    private n6_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** load: reports a no-fill failure to the callback on the main thread. */
    public static void b(Context context, String adUnitId, AdRequest request, AdLoadCallbackBase callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoadFailed(AdError.noFill()));
    }

    /** The ad unit id, for logs. */
    public String a() {
        return adUnitId;
    }

    /** show: nothing to show, so the content is dismissed at once. */
    public void c(Activity activity) {
        if (b.a != null) {
            b.a.onAdDismissedFullScreenContent();
        }
    }
}
