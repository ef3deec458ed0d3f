// Stand-in for Play Billing's internal immutable list (not served).
package immutable;

public class FixedList {
    /** The first count elements of the array, as an unmodifiable list. */
    public static ArrayFixedList fromArray(int count, Object[] elements) {
        return new ArrayFixedList(elements, count);
    }
}
