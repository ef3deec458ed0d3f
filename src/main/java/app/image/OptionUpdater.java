/*
 * Writes one option's key bytes and value into a message digest.
 */
package app.image;

import java.security.MessageDigest;

public interface OptionUpdater {
    public abstract void update( byte[] keyBytes, Object value, MessageDigest messageDigest);
}
