// Stand-in for the Pangle mediation adapter's interstitial ad (not served): holds AdMob's callback.
package interstitial;

import ads.AdCallback;

public final class InterstitialAd {
    public AdCallback callback;
}
