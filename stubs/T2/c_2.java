// Stand-in for AdMob's AdListener (not served): c = onAdFailedToLoad, f = onAdLoaded.
package T2;

import adsdk.AdError;

public abstract class c_2 {
    public void c(AdError error) {
    }

    public void f() {
    }
}
