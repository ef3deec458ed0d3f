/*
 * Implements OptionUpdater as a no-op that ignores the key bytes, the value and the digest it
 * receives.
 */
package updaters;

import app.image.OptionUpdater;

import java.security.MessageDigest;

/**
 * Leaves the digest untouched: options with it do not take part in cache keys.
 */
public final class DefaultOptionUpdater implements OptionUpdater {
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }
}
