/*
 * Holds the options chosen for one request in a map from Option to value. updateDigest walks every
 * entry and lets each option's own updater write its key bytes and value into the digest. getValue
 * falls back to the option's default value when no entry exists. Equality and hash delegate to the
 * map.
 */
package app.image;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements StickerOperationListener {
    public final CachedHashCodeArrayMap<Object, Object> values = new CachedHashCodeArrayMap<>();
    public Options() {
    }

    @Override
    public final void updateDigest( MessageDigest messageDigest) {
        for(int i = 0; i < this.values.size(); ++i) {
             Option option = (Option)this.values.keyAt(i);
             Object value = this.values.valueAt(i);
             OptionUpdater updater = option.updater;
            // Key bytes are computed lazily and cached on the option.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(StickerOperationListener.CHARSET);
            }
            // The option's updater decides how the value is encoded; the key bytes come from the
            // cache filled just above.
            updater.update(option.keyBytes, value, messageDigest);
        }

    }

    public final Object getValue( Option option) {
        // Uses containsKey rather than a null check, so an entry that stores null still returns
        // null and not the option's default.
        return this.values.containsKey(option) ? this.values.getOrDefault(option, null) : option.value;
    }

    @Override
    public final boolean equals( Object o) {
        if (o instanceof Options) {
             Options other = (Options)o;
            return this.values.equals(other.values);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
