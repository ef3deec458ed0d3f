// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (not served).
package com.android.billingclient.api;

import billing.BillingResponse;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResponse result);
}
