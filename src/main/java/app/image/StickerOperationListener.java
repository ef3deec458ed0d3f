/*
 * Contract for objects that feed their identity into a cache key hash.
 */
package app.image;

import com.bumptech.glide.load.Key;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Something that adds itself to a cache key digest (Glide's Key).
 */
public interface StickerOperationListener {
    /**
     * The same charset Glide keys use, so string bytes written into the digest match theirs.
     */
    Charset CHARSET = Key.CHARSET;

    void updateDigest(MessageDigest messageDigest);
}
