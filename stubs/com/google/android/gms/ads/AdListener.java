// Stand-in for AdMob's AdListener (not served).
package com.google.android.gms.ads;

import adsdk.AdError;

public abstract class AdListener {
    public void onAdFailedToLoad(AdError error) {
    }

    public void onAdLoaded() {
    }
}
