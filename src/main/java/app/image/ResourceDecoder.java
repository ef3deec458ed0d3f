package app.image;

import java.io.IOException;

import resource.DecodedResource;

public interface ResourceDecoder {
    DecodedResource decode( Object source, int width, int height, Options options) throws IOException;

    /**
     * Reports whether this decoder accepts source under these options. It may read the source,
     * hence the IOException.
     */
    boolean handles( Object source, Options options) throws IOException;
}
