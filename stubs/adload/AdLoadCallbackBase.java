// Stand-in for AdMob's AdLoadCallback (not served), the base of full-screen ad load callbacks.
package adload;

import adsdk.AdError;

public abstract class AdLoadCallbackBase {
    public abstract void onAdLoadFailed(AdError error);

    public abstract void onAdLoaded(Object ad);
}
