// Stand-in for AdMob's NativeAd (not served): native loads never fill, so none is ever made.
package com.google.android.gms.internal.ads;

public abstract class Qb {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(Qb nativeAd);
    }
}
