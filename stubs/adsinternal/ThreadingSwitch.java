// Stand-in for AdMob's internal threading switches (not served): both read off.
package adsinternal;

public final class ThreadingSwitch {
    public static final ThreadingSwitch BACKGROUND = new ThreadingSwitch();
    public static final ThreadingSwitch SECONDARY = new ThreadingSwitch();

    public Object isOn() {
        return Boolean.FALSE;
    }
}
