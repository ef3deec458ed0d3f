// Stand-in for CrashlyticsController (not served): there are never cached reports to send.
package crashlytics;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CrashController {
    public final ReportManager reportManager = new ReportManager();
    public final Session session = new Session();
    public final TaskCompletionSource<Void> ready = new TaskCompletionSource<>();

    public static void prepare(CrashController controller) {
    }

    public static final class ReportManager {
        public void sendReports(String sessionId, Object executor) {
        }
    }

    public static final class Session {
        public String id;
    }
}
