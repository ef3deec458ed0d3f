package adhelpers;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Listener for a native ad load: failures arrive through the ad listener, loaded ads through
 * onNativeAdLoaded.
 */
public abstract class NativeAdCallbackBase extends AdListener implements NativeAd.OnNativeAdLoadedListener {
}
