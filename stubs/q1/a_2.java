// Stand-in for Play Billing's BillingClient (not served): it connects, but billing is unavailable,
// so no product is found and nothing is ever bought.
package q1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;

import L3.B_2;
import billing.BillingResponse;
import billing.FlowParams;
import requests.AckParams;

public class a_2 {
    public final B_2 pendingPurchasesParams;
    public final Context context;
    public final PurchasesUpdatedListener purchasesUpdatedListener;

    public a_2(B_2 pendingPurchasesParams, Context context) {
        this(pendingPurchasesParams, context, null);
    }

    public a_2(B_2 pendingPurchasesParams, Context context, PurchasesUpdatedListener listener) {
        this.pendingPurchasesParams = pendingPurchasesParams;
        this.context = context;
        this.purchasesUpdatedListener = listener;
    }

    private static BillingResponse unavailable() {
        return new BillingResponse(BillingResponse.BILLING_UNAVAILABLE);
    }

    /** startConnection: the setup result arrives on the main thread. */
    public void f(BillingClientStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onBillingSetupFinished(unavailable()));
    }

    public void queryProductDetailsAsync(String productId, ProductDetailsResponseListener listener) {
        // Answers synchronously with an empty list and no billing result, whereas Play Billing
        // queries asynchronously and reports a BillingResult with the details it finds.
        listener.onProductDetailsLoaded(new ArrayList());
    }

    public BillingResponse launchBillingFlow(Activity activity, FlowParams params) {
        BillingResponse result = unavailable();
        if (purchasesUpdatedListener != null) {
            purchasesUpdatedListener.onPurchasesUpdated(result, null);
        }
        return result;
    }

    /**
     * Like consume below, this answers inside the call rather than later, and always with
     * BILLING_UNAVAILABLE.
     */
    public void acknowledgePurchase(AckParams params, AcknowledgePurchaseResponseListener listener) {
        listener.onAcknowledgePurchaseResponse(unavailable());
    }

    /** consumeAsync. */
    public void b(D0.a_2 params, ConsumeResponseListener listener) {
        listener.onConsumed(unavailable());
    }
}
