// Stand-in for measurement's worker scheduler (obfuscated inside the served library): every thread is allowed.
package measurement;

public final class Scheduler {
    public void checkOnThread() {
    }
}
