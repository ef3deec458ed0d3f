// Stand-in for AdMob's AdRequest.Builder data (not served): what a request asks for.
package adsinternal;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class AdConfig {
    public final Set<String> testDeviceIds = new HashSet<>();
    public final Bundle extras = new Bundle();
    public int httpTimeoutMillis = -1;
}
