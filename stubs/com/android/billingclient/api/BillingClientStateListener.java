// Stand-in for Play Billing's BillingClientStateListener (not served).
package com.android.billingclient.api;

import billing.BillingResponse;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResponse result);
}
