// Stand-in for AdMob's InterstitialAd (not served): loads never fill.
package d3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import T2.AdRequest;
import adload.AdLoadCallbackBase;
import adsdk.AdError;

public final class a_2 {
    /** load: reports a no-fill failure to the callback on the main thread. */
    public static void a(Context context, String adUnitId, AdRequest request, AdLoadCallbackBase callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoadFailed(AdError.noFill()));
    }
}
