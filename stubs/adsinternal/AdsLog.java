// Stand-in for AdMob's internal logger (not served).
package adsinternal;

import android.util.Log;

public final class AdsLog {
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void w(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void i(String message) {
        Log.i("Ads", message);
    }
}
