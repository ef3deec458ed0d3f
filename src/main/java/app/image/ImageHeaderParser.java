package app.image;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Each query has one overload for an InputStream and one for a ByteBuffer. The orientation reads
 * also take an ArrayPool.
 */
public interface ImageHeaderParser {

    public abstract int getOrientation(InputStream stream, ArrayPool arrayPool) throws IOException;

    public abstract int getOrientation(ByteBuffer buffer, ArrayPool arrayPool) throws IOException;

    public abstract ImageType getType(InputStream stream) throws IOException;

    public abstract ImageType getType(ByteBuffer buffer) throws IOException;
}
