// Stand-in for AdMob's internal flag definitions (not served).
package adsinternal;

import android.content.Context;

public final class AdsFlags {
    /** The "initialize on a background thread" flag. */
    public static final Object INIT_ON_BACKGROUND_THREAD = new Object();

    /** Loads the flags for this app; the stand-in has none to load. */
    public static void load(Context context) {
    }
}
