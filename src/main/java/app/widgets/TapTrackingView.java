/*
 * Abstract base that holds the last finger-up time and a double-tap flag, which subclasses update
 * in onTapUp.
 */
package app.widgets;

/**
 * Tracks finger-up times for double-tap detection (EditQuoteTouchListener's modes other than 0).
 */
public abstract class TapTrackingView {
    public long lastTapTime;
    public boolean doubleTap;

    public abstract void onTapUp();
}
