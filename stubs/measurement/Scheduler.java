// Stand-in for measurement's worker scheduler (not served): every thread is allowed.
package measurement;

public final class Scheduler {
    public void checkOnThread() {
    }
}
