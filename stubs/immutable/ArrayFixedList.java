// Stand-in for Play Billing's internal array-backed immutable list (not served).
package immutable;

import java.util.AbstractList;

public final class ArrayFixedList extends AbstractList {
    private final Object[] elements;
    private final int size;

    public ArrayFixedList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return elements[index];
    }

    @Override
    public int size() {
        return size;
    }
}
