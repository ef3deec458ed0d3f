/*
 * Logs under the AppControllerDma tag that Mobile Ads initialization has completed, and does
 * nothing else.
 */
package adhelpers;

import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class OnInitCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete() {
        Log.d("AppControllerDma", "Mobile ads initialized");
    }
}
