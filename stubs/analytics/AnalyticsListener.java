// Stand-in for Crashlytics' AnalyticsEventReceiver (not served).
package analytics;

import android.os.Bundle;

public interface AnalyticsListener {
    void onEvent(String name, Bundle bundle);
}
