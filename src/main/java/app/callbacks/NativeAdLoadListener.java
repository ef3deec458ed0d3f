/*
 * Native-ad callbacks that collect loaded ads into the host screen's adItems list and trigger the
 * insert of those ads once five outcomes have been counted. Mode 0 serves FavouriteQuotesActivity
 * directly. Mode 2 and the other modes serve ViewCategoryActivity through a NativeAdCallback, and
 * when such a load fails they start a load of the normal ad unit with a mode 1 listener whose
 * target is this listener. Successes and failures advance the same counter, adCounter or
 * loadAttempts, so any mix of five outcomes fires the insert.
 */
package app.callbacks;

import android.util.Log;

import adhelpers.NativeAdCallbackBase;
import models.CategoryItem;

import com.dalrinia.lovequotes.Activities.FavouriteQuotesActivity;
import com.dalrinia.lovequotes.Activities.ViewCategoryActivity;
import com.dalrinia.lovequotes.AdmobSdk.AppControllerDma;
import com.dalrinia.lovequotes.R;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadListener extends NativeAdCallbackBase {
    /**
     * The type of target depends on mode: FavouriteQuotesActivity for 0, NativeAdLoadListener for
     * 1 and NativeAdCallback otherwise.
     */
    public final Object target;
    public final int mode;

    public NativeAdLoadListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(adsdk.AdError error) {
        Object target = this.target;
        switch (mode) {
            case 0: {
                FavouriteQuotesActivity context = (FavouriteQuotesActivity)target;
                // A failure counts toward the five just like a load, so the insert still happens
                // when some requests fail. The check is for exactly 5, so a sixth outcome does not
                // insert again here.
                int i = ++context.adCounter;
                if (i == 5) {
                    context.insertAds();
                }
                Log.e("ViewCategory_02", (new StringBuilder()).
                        append("Failed to load Native Ads ").append(error.message).
                        toString());
                break;
            } case 1: {
                // The mode 1 listener is built by the default case with that listener as target,
                // so target.target is the NativeAdCallback that holds the activity.
                NativeAdCallback callback = (NativeAdCallback)((NativeAdLoadListener)target).target;
                ViewCategoryActivity activity = callback.activity;
                int i = ++activity.loadAttempts;
                if (i == 5) {
                    activity.insertRandomItems();
                }
                Log.e("_ViewCategory_01", (new StringBuilder()).
                        append("Normal Failed to load Native Ads ").
                        append(error.message).toString());
                break;
            }
            // A failure here does not advance loadAttempts. Instead it requests the normal ad unit
            // with the same AdRequest, and the mode 1 listener counts that request's outcome, so
            // the original request is counted once, by the fallback.
            default: {
                Log.e("_ViewCategory_01", (new StringBuilder()).
                        append("Medium Failed to load Native Ads ").
                        append(error.message).toString());
                NativeAdCallback callback = (NativeAdCallback)target;
                ViewCategoryActivity context = callback.activity;
                com.google.android.gms.ads.AdRequest request = callback.request;
                // Passing this rather than the callback is why mode 1 unwraps two levels to reach
                // the activity.
                NativeAdLoadListener adLoadListener = new NativeAdLoadListener(1,this);
                AppControllerDma.loadNativeAds(context.selfRef, R.string.admobNativeNormal, request, adLoadListener);
                break;
            }
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        Object target = this.target;
        switch (mode) {
            case 0: {
                FavouriteQuotesActivity context = (FavouriteQuotesActivity)target;
                int i = ++context.adCounter;
                // Every loaded ad is added to the list, so the insert at the fifth callback
                // draws from all of them, this one's included.
                CategoryItem newAdItem = new CategoryItem();
                // Every loaded ad becomes a CategoryItem with type 2 and the ad in nativeAd, as in
                // each success case below.
                newAdItem.type = 2;
                newAdItem.nativeAd = ad;
                context.adItems.add(newAdItem);
                if (i == 5) {
                    context.insertAds();
                }

                // The logged numbers are the sizes of quoteItems and extraItems, not the number of
                // ads collected.
                Log.e("ViewCategory_01", (new StringBuilder()).
                        append("Native Ads loaded : ").
                        append(context.quoteItems.size()).append(":").
                        append(context.extraItems.size()).toString());
                break;
            }
            case 1: {
                NativeAdLoadListener adLoadListener = (NativeAdLoadListener)target;
                ViewCategoryActivity context = ((NativeAdCallback)adLoadListener.target).activity;
                int i = ++context.loadAttempts;
                // callback and context come from the same NativeAdCallback, so callback.activity
                // below is context.
                NativeAdCallback callback = (NativeAdCallback)adLoadListener.target;
                // Same rule as mode 0: every callback adds its ad, and the fifth inserts
                // adItems.
                CategoryItem newAdItem = new CategoryItem();
                newAdItem.type = 2;
                newAdItem.nativeAd = ad;
                context.adItems.add(newAdItem);
                if (i == 5) {
                    callback.activity.insertRandomItems();
                }
                Log.d("_ViewCategory_01", (new StringBuilder()).
                        append("Normal Native Ads loaded : ").
                        append(callback.activity.items.size()).
                        append(":").
                        append(callback.activity.adItems.size()).
                        toString());
                break;
            }

            default: {
                NativeAdCallback callback = (NativeAdCallback)target;
                ViewCategoryActivity activity = callback.activity;
                int i = ++activity.loadAttempts;
                // context and activity are the same object here.
                ViewCategoryActivity context = callback.activity;
                CategoryItem newAdItem = new CategoryItem();
                newAdItem.type = 2;
                newAdItem.nativeAd = ad;
                activity.adItems.add(newAdItem);
                if (i == 5) {
                    context.insertRandomItems();
                }
                Log.d("_ViewCategory_01", (new StringBuilder()).
                        append("Medium Native Ads loaded : ").
                        append(context.items.size()).
                        append(":").append(context.adItems.size()).
                        toString());
                break;
            }
        }
    }
}
