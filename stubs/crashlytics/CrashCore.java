// Stand-in for CrashlyticsCore (not served): its start time and its worker.
package crashlytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashCore {
    public final long startTime = System.currentTimeMillis();
    public final Workers workers = new Workers();

    public static final class Workers {
        public final ExecutorService common = Executors.newSingleThreadExecutor();
    }
}
