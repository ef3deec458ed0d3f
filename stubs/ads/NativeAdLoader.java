// Stand-in for AdMob's AdLoader (not served): every requested native ad fails with no fill.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import adsdk.AdError;
import adsinternal.RequestParcelFactory;

public final class NativeAdLoader {
    /** The loader's service side: loadAds(request, count). */
    public final class Delegate {
        /**
         * Each of the count requests posts its own no-fill failure to the main looper, so it
         * arrives after loadAds returns; AdMob's AdLoader asks for up to count real ads.
         */
        public void loadAds(RequestParcelFactory request, int count) throws RemoteException {
            for (int n = 0; n < count; n++) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(AdError.noFill());
                    }
                });
            }
        }
    }

    public final Context context;
    public final AdListener adListener;
    public final Delegate delegate = new Delegate();

    NativeAdLoader(Context context, AdListener adListener) {
        this.context = context;
        this.adListener = adListener;
    }
}
