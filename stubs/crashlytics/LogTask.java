// Stand-in for Crashlytics' log-writing task (not served): the message goes to logcat.
package crashlytics;

import android.util.Log;

public final class LogTask implements Runnable {
    public final CrashCore core;
    public final long timestamp;
    public final String message;
    public final int kind;

    public LogTask(CrashCore core, long timestamp, String message, int kind) {
        this.core = core;
        this.timestamp = timestamp;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The core and kind fields are never read, and nothing reaches the Crashlytics log file.
        Log.d("FirebaseCrashlytics", this.timestamp + " " + this.message);
    }
}
