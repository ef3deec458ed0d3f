// Stand-in for Play Billing's internal immutable-list helpers (not served).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class B_2 {
    /** The first count elements must not be null. */
    public static void a(int count, Object[] elements) {
        for (int i = 0; i < count; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }

    public static List s(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
