// Stand-in for AdMob's built request data (not served): a copy of the builder's settings.
package adsinternal;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class AdRequestData {
    public final Set<String> testDeviceIds;
    public final Bundle extras;
    public final int httpTimeoutMillis;

    public AdRequestData(AdConfig config) {
        this.testDeviceIds = new HashSet<>(config.testDeviceIds);
        this.extras = new Bundle(config.extras);
        this.httpTimeoutMillis = config.httpTimeoutMillis;
    }
}
