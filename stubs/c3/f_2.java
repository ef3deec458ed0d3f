// Stand-in for AdMob's internal client registry (not served).
package c3;

import D3.e_2;

public final class f_2 {
    public static final e_2 b = new e_2();
}
