/*
 * Receives native ad load results for ViewCategoryActivity. Each loaded ad is wrapped in a
 * CategoryItem of type 2 and added to the activity's adItems. When the activity's loadAttempts
 * counter reaches five, the items are inserted into the list. A failed load asks AppControllerDma
 * to load native ads from another unit with the same request and a kind-2 NativeAdLoadListener
 * built on this callback.
 */
package app.callbacks;

import android.util.Log;

import com.dalrinia.lovequotes.Activities.ViewCategoryActivity;
import com.dalrinia.lovequotes.AdmobSdk.AppControllerDma;
import com.dalrinia.lovequotes.R;
import com.google.android.gms.ads.nativead.NativeAd;

import adhelpers.NativeAdCallbackBase;
import adsdk.AdError;
import com.google.android.gms.ads.AdRequest;
import models.CategoryItem;

public final class NativeAdCallback extends NativeAdCallbackBase {
    public final ViewCategoryActivity activity;
    public final AdRequest request;

    public NativeAdCallback(ViewCategoryActivity viewCategoryActivity, AdRequest adRequest) {
        this.activity = viewCategoryActivity;
        this.request = adRequest;
    }

    @Override
    public final void onAdFailedToLoad(AdError error) {
        Log.e("_ViewCategory_01", "High Failed to load Native Ads " + error.message);
        ViewCategoryActivity viewCategoryActivity = this.activity;
        // Each failure starts one more load, and this callback itself neither counts nor limits
        // those retries.
        AppControllerDma.loadNativeAds(viewCategoryActivity.selfRef, R.string.admobNativeActivity, this.request, new NativeAdLoadListener(2, this));
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        ViewCategoryActivity viewCategoryActivity = this.activity;
        // loadAttempts is shared with the retry listeners and is never reset here.
        int i = viewCategoryActivity.loadAttempts + 1;
        viewCategoryActivity.loadAttempts = i;
        // Every loaded ad is added to the list as an ad item; the fifth callback inserts them.
        CategoryItem item = new CategoryItem();
        item.type = 2;
        item.nativeAd = nativeAd;
        viewCategoryActivity.adItems.add(item);
        // The equality test fires only once, so ads counted after the fifth go into adItems
        // without another insert from here.
        if (i == 5) {
            viewCategoryActivity.insertRandomItems();
        }
        Log.d("_ViewCategory_01", "High Native Ads loaded : " + viewCategoryActivity.items.size() + ":" + viewCategoryActivity.adItems.size());
    }
}
