// Stand-in for Play Billing's internal immutable-list copy (not served).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class B_2 {
    public static List s(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
