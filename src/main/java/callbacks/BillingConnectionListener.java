/*
 * Runs when the billing client finishes connecting and, on success, asks for the remove-ads
 * product whose id comes from resources.
 */
package callbacks;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.dalrinia.lovequotes.MainActivity;
import com.dalrinia.lovequotes.R;

import app.ui.listeners.BillingCallbacks;
import billing.BillingResponse;

/**
 * Billing connection of MainActivity: once connected, the remove-ads product is looked up and its
 * details go to BillingCallbacks, which keeps them for the purchase flow.
 */
public final class BillingConnectionListener implements BillingClientStateListener {
    public final MainActivity activity;

    public BillingConnectionListener(int kind, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResponse result) {
        // Any other code, such as an unavailable billing service, is only logged; the product is
        // not queried and nothing here tries again.
        if (result.responseCode == BillingResponse.OK) {
            // The activity's billingClient must already be assigned, since this runs only after
            // that client has connected.
            activity.billingClient.queryProductDetailsAsync(activity.getString(R.string.remove_ads_product_id), new BillingCallbacks(activity));
        } else {
            Log.i(activity.logTag, "onBillingSetupFinished: " + result.responseCode);
        }
    }
}
