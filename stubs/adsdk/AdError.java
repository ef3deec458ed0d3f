// Stand-in for AdMob's LoadAdError (not served): the error a failed ad load reports.
package adsdk;

public final class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }

    /** The only error the stand-ins ever report: no ad to serve. */
    public static AdError noFill() {
        return new AdError("No fill.");
    }
}
