// Stand-in for Play Billing's internal element check (not served): the first count elements must
// not be null.
package android.support.v4.media.session;

public final class b_2 {
    public static void a(int count, Object[] elements) {
        for (int i = 0; i < count; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }
}
