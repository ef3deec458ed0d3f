package app.image;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.google.android.gms.internal.ads.hn;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Each query has one overload for an InputStream and one for a ByteBuffer. The orientation reads
 * also take an hn pool.
 */
public interface ImageHeaderParser {

    public abstract int getOrientation(InputStream stream, hn arrayPool) throws IOException;

    public abstract int getOrientation(ByteBuffer buffer, hn arrayPool) throws IOException;

    public abstract ImageType getType(InputStream stream) throws IOException;

    public abstract ImageType getType(ByteBuffer buffer) throws IOException;
}
