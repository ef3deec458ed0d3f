/*
 * Receives billing results for MainActivity and writes them back onto it. The first loaded product
 * becomes the activity's billingFlow. Purchase updates set the purchased flag in memory and in
 * preferences, and acknowledge purchases that report they are not yet acknowledged. Consume
 * results show a toast. The class keeps no state of its own; every outcome lives on the activity.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import billing.BillingResponse;
import billing.ProductInfo;

import handlers.FailureCallback;

import com.android.billingclient.api.Purchase;
import com.dalrinia.lovequotes.AdmobSdk.AppControllerDma;
import com.dalrinia.lovequotes.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import requests.AckParams;

/**
 * Billing callbacks for MainActivity.
 */
public final class BillingCallbacks implements com.android.billingclient.api.PurchasesUpdatedListener, com.android.billingclient.api.ConsumeResponseListener, com.android.billingclient.api.ProductDetailsResponseListener {

    public final MainActivity activity;

    public BillingCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    /** Called when the billing client responds to a product-details query. */
    public void onProductDetailsLoaded(ArrayList list) {
        MainActivity activity = this.activity;
        // Only the first product is kept. An empty list leaves billingFlow as it was, so a
        // purchase click before any product arrives ends in the error toast.
        if (!list.isEmpty()) {
            activity.billingFlow = (ProductInfo) list.get(0);
            Log.i(activity.logTag, "onProductDetailsResponse: Initialized");
            return;
        }
        Log.i(activity.logTag, "onProductDetailsResponse: No products");
    }

    /** Called when the user completes (or cancels) a purchase. */
    public void onPurchasesUpdated(BillingResponse purchaseResult, List purchases) {
        MainActivity activity = this.activity;
        int responseCode = purchaseResult.responseCode;
        // Code 0 is the success path. A success with a null list falls through to the error log
        // below.
        if (responseCode == 0 && purchases != null) {
            Iterator it = purchases.iterator();
            while (it.hasNext()) {
                // Each purchase overwrites activity.purchase, so after the loop only the last one
                // in the list decides the flag and the acknowledgement below.
                activity.purchase = (Purchase) it.next();
                // A missing purchaseState defaults to 1, so it counts as completed and gets the
                // toast.
                if (activity.purchase.c.optInt("purchaseState", 1) != 4) {
                    activity.showToast("Purchased Succeed!");
                }
            }
            // purchaseState 4 marks a pending purchase
            boolean isPurchased = activity.purchase.c
                    .optInt("purchaseState", 1) != 4;
            if (isPurchased) {
                // The flag is set in AppControllerDma for this run and committed to preferences so
                // it survives restarts; commit writes synchronously before returning.
                AppControllerDma.inAppPurchased = true;
                SharedPreferences.Editor edit = (SharedPreferences.Editor) activity.purchasePrefs.editor;
                edit.putBoolean("is_in_app_purchased", true);
                edit.commit();
                // A missing acknowledged field counts as true, so only purchases that explicitly
                // report false are acknowledged.
                if (!activity.purchase.c.optBoolean("acknowledged", true)) {
                    JSONObject json = activity.purchase.c;
                    // Tries the "token" key first and falls back to "purchaseToken".
                    String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AckParams ackParams = new AckParams(6);
                    ackParams.token = purchaseToken;
                    // The FailureCallback receives the acknowledgement result. The success toast
                    // is shown as soon as the request is made, without waiting for that callback.
                    activity.billingClient.acknowledgePurchase(ackParams, new FailureCallback(18));
                    activity.showToast("Succeed! Thanks for Purchasing. Enjoy Ads free App");
                }
            } else {
                // When the last purchase is pending, the flag is cleared both in memory and in
                // preferences.
                AppControllerDma.inAppPurchased = false;
                SharedPreferences.Editor edit2 = (SharedPreferences.Editor) activity.purchasePrefs.editor;
                edit2.putBoolean("is_in_app_purchased", false);
                edit2.commit();
            }
        } else if (responseCode == 1) {
            // Code 1 is logged as a user cancellation; every other code, and a null list, only
            // logs an error.
            Log.i(activity.logTag, "onPurchasesUpdated: Purchase Canceled");
        } else {
            Log.i(activity.logTag, "onPurchasesUpdated: Error");
        }
    }

    /** Called when the billing client responds to a consume request. */
    public void onConsumed(BillingResponse billingResult) {
        MainActivity activity = this.activity;
        // Only code 0 gets a toast; failures are silent.
        if (billingResult.responseCode == 0) {
            activity.showToast("Purchase Consumed");
        }
    }
}
