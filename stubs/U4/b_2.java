// Stand-in for Play Billing's BillingClient.Builder (not served): b = pending purchases params,
// c = purchases-updated listener.
package U4;

import android.content.Context;

public final class b_2 {
    public final Context context;
    public Object b;
    public Object c;

    public b_2(Context context) {
        this.context = context;
    }

    /** Whether an alternative billing variant was asked for: never, here. */
    public boolean a() {
        return false;
    }
}
