// Stand-in for AdMob's AdRequest (not served): built from the request builder (ObjectAdapter kind 17).
package com.google.android.gms.ads;

import adsinternal.AdConfig;
import adsinternal.AdRequestData;
import app.adapter.ObjectAdapter;

public final class AdRequest {
    public final AdRequestData a;

    public AdRequest(ObjectAdapter builder) {
        this.a = new AdRequestData((AdConfig) builder.target);
    }
}
