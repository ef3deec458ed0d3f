/*
 * Reacts to banner load events: a success swaps the frame's contents for the banner, and a failure
 * only leaves a log entry tagged with the mode.
 */
package adhelpers;

import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import adsdk.AdError;

/**
 * Banner listener: a loaded banner is put into its frame. Mode 0 is the top unit, 1 the bottom one.
 */
public final class BannerAdListener extends AdListener {
    public final AdView adView;
    public final FrameLayout frame;
    public final AdRequest request;
    public final AdSize size;
    public final int mode;

    public BannerAdListener(AdView adView, FrameLayout frame, AdRequest request, AdSize size, int mode) {
        this.adView = adView;
        this.frame = frame;
        this.request = request;
        this.size = size;
        this.mode = mode;
    }

    @Override
    public final void onAdFailedToLoad(AdError error) {
        // Nothing is retried and the frame keeps whatever it already held, so a failed unit simply
        // stays empty.
        Log.e("BannerAd_" + mode, "Failed to load banner: " + error.message);
    }

    @Override
    public final void onAdLoaded() {
        // Clearing first leaves the frame with one child and detaches the banner if it was already
        // inside, since adding a view that still has a parent throws.
        frame.removeAllViews();
        frame.addView(adView);
    }
}
