/*
 * Defines an option whose identity is its key alone: equals and hashCode use only key, so two
 * options with the same key but different values or updaters count as the same map key.
 */
package app.image;

import android.text.TextUtils;

import updaters.DefaultOptionUpdater;

public final class Option {
    public final String key;
    public final Object value;
    public final OptionUpdater updater;
    /**
     * Options.updateDigest fills this in lazily on first use and reuses it after that.
     */
    public volatile byte[] keyBytes;
    public static final DefaultOptionUpdater DEFAULT_UPDATER =
            new DefaultOptionUpdater();

/**
 * Takes value first and key second, which is the reverse of the constructor, and always uses
 * DEFAULT_UPDATER.
 */
public static Option create( Object value,  String key) {
        return new Option(key, value, DEFAULT_UPDATER);
    }

     public Option( String key,  Object value,  OptionUpdater updater) {
        // TextUtils.isEmpty rejects both a null key and an empty one; value and updater may be
        // null.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        } else {
            this.key = key;
            this.value = value;
            this.updater = updater;
        }
    }

@Override
public final int hashCode() {
        return this.key.hashCode();
    }

@Override
public final boolean equals( Object o) {
        if (o instanceof Option) {
             Option other = (Option)o;
            return this.key.equals(other.key);
        } else {
            return false;
        }
    }

@Override
public final String toString() {
        return "Option{key='" + this.key + "'}";
    }
}
