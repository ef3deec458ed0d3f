// Stand-in for Play Billing's alternative-billing client variant (not served): behaves as the plain client.
package q1;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

import L3.B_2;

public final class n_2 extends a_2 {
    public n_2(B_2 pendingPurchasesParams, Context context) {
        super(pendingPurchasesParams, context);
    }

    public n_2(B_2 pendingPurchasesParams, Context context, PurchasesUpdatedListener listener) {
        super(pendingPurchasesParams, context, listener);
    }
}
