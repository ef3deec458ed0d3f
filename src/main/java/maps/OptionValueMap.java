package maps;

import androidx.collection.ArrayMap;

/**
 * The values set for options, in insertion order.
 */
public final class OptionValueMap extends ArrayMap<Object, Object> {
}
