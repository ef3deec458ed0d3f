/*
 * Ends the loading dialog once the interstitial load settles; the dialog, activity and request are
 * kept from construction, and only the dialog is acted on here.
 */
package adhelpers;

import android.app.Dialog;
import android.util.Log;

import com.dalrinia.lovequotes.MainActivity;

import com.google.android.gms.ads.AdRequest;
import adload.AdLoadCallbackBase;
import adsdk.AdError;

/**
 * Load callback of the interstitial behind the "loading ad" dialog: the dialog closes whether the
 * load succeeds or fails.
 */
public final class LoadingAdCallback extends AdLoadCallbackBase {
    public final Dialog dialog;
    public final MainActivity activity;
    public final AdRequest request;

    public LoadingAdCallback(Dialog dialog, MainActivity activity, AdRequest request) {
        this.dialog = dialog;
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void onAdLoadFailed(AdError error) {
        // The failure reason goes to the log before the dialog closes, so the user is not left
        // waiting on a load that ended.
        Log.e("LoadingAd", "Failed to load interstitial: " + error.message);
        dialog.dismiss();
    }

    @Override
    public final void onAdLoaded(Object ad) {
        dialog.dismiss();
    }
}
