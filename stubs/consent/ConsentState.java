// Stand-in for UMP's internal consent state (not served).
package consent;

public final class ConsentState {
    public final Object lock = new Object();
    public boolean updating;
}
