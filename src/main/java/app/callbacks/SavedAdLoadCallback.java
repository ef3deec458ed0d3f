/*
 * Ad listener for the saved screen that hides the ad container when a load fails, so no empty
 * space is left; a successful load changes nothing here.
 */
package app.callbacks;

import android.view.View;

import com.dalrinia.lovequotes.Activities.SavedActivity;
import com.google.android.gms.ads.AdListener;

public final class SavedAdLoadCallback extends AdListener {
    public final SavedActivity activity;

    public SavedAdLoadCallback(SavedActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onAdFailedToLoad(adsdk.AdError adError) {
        activity.adContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded() {
        return;
    }
}
