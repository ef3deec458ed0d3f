// Stand-in for AdMob's internal flag definitions (not served).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Q7_2 {
    /** The "initialize on a background thread" flag. */
    public static final Object ib = new Object();

    /** Loads the flags for this app; the stand-in has none to load. */
    public static void a(Context context) {
    }
}
