// Stand-in for AdMob's internal logger (not served).
package c3;

import android.util.Log;

public final class k_2 {
    public static void g(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void j(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void d(String message) {
        Log.i("Ads", message);
    }
}
