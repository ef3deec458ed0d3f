// Stand-in for AdMob's AdLoader.Builder (not served).
package ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.ads.AdListener;

/**
 * Unlike AdMob's builder, build drops the native listener and ad unit id.
 */
public final class NativeAdLoaderBuilder {
    public final Context context;
    public final String adUnitId;
    public NativeAd.OnNativeAdLoadedListener nativeListener;
    public AdListener adListener;

    public NativeAdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public NativeAdLoaderBuilder setNativeListener(NativeAd.OnNativeAdLoadedListener listener) {
        this.nativeListener = listener;
        return this;
    }

    public NativeAdLoaderBuilder setAdListener(AdListener listener) {
        this.adListener = listener;
        return this;
    }

    public NativeAdLoader build() {
        return new NativeAdLoader(context, adListener);
    }
}
