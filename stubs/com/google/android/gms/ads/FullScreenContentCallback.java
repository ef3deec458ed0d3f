// Stand-in for AdMob's FullScreenContentCallback (not served).
package com.google.android.gms.ads;

import adsdk.AdError;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
