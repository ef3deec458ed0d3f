/*
 * Two mutable Object fields, each null until set.
 */
package pool;

/**
 * A key and value pair that is reused once recycled.
 */
public final class PooledItem {
    public Object key;
    public Object value;
}
