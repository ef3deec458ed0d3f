// Stand-in for Google Analytics measurement internals (obfuscated inside the served library): its scheduler, stored state and config.
package measurement;

public final class MeasurementRuntime {
    public final Scheduler scheduler = new Scheduler();
    public final Preferences preferences = new Preferences();
    public final Config config = new Config();

    public static void checkRunning(Scheduler scheduler) {
        if (scheduler == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkInitialized(Preferences preferences) {
        if (preferences == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public boolean isStopped() {
        return false;
    }
}
