// Stand-in for AdMob's OnInitializationCompleteListener (not served).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /**
     * Takes no argument, unlike AdMob's listener, which is passed an InitializationStatus.
     */
    void onInitializationComplete();
}
