// Stand-in for Play Billing's Purchase (not served): a purchase's original JSON (field c). The
// stand-in billing client never makes one; only a test's own call may.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;

    public Purchase(String originalJson) throws JSONException {
        this.c = new JSONObject(originalJson);
    }
}
