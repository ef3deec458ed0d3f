// Stand-in for Play Billing's PurchasesUpdatedListener (not served).
package com.android.billingclient.api;

import java.util.List;

import billing.BillingResponse;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResponse result, List purchases);
}
