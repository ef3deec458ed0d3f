// Stand-in for AdMob's LoadAdError (not served): the error a failed ad load reports.
package adsdk;

public final class AdError {
    public static final int NO_FILL = 3;
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The only error the stand-ins ever report: no ad to serve. */
    public static AdError noFill() {
        return new AdError(NO_FILL, "No fill.");
    }
}
