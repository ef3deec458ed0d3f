/*
 * Pairs a Glide Encoder with the class of the data it writes, both fixed once built.
 */
package registry;

import com.bumptech.glide.load.Encoder;

/**
 * An encoder and the data type it writes.
 */
public final class EncoderEntry {
    public final Class type;
    public final Encoder encoder;

    public EncoderEntry(Class type, Encoder encoder) {
        this.type = type;
        this.encoder = encoder;
    }
}
