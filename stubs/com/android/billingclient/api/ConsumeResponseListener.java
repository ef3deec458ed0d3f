// Stand-in for Play Billing's ConsumeResponseListener (not served).
package com.android.billingclient.api;

import billing.BillingResponse;

public interface ConsumeResponseListener {
    void onConsumed(BillingResponse result);
}
