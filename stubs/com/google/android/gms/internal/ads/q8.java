// Stand-in for AdMob's internal threading switches (not served): both read off.
package com.google.android.gms.internal.ads;

public final class q8 {
    public static final q8 a = new q8();
    public static final q8 b = new q8();

    public Object r() {
        return Boolean.FALSE;
    }
}
