// Stand-in for AppLovin's advertising-id helper (not served): no advertising-id library version is known.
package com.applovin.impl;

import android.content.Context;

public final class AdIdHelper {
    public static String getAdIdVersion(Context context) {
        return null;
    }
}
