// Stand-in for AdMob's MediationInterstitialAdCallback (not served): what a mediated interstitial reports.
package ads;

public interface AdCallback {
    void onAdOpened();

    void onAdClosed();

    void reportAdClicked();

    void reportAdImpression();
}
