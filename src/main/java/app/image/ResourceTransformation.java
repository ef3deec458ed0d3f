package app.image;

import android.content.Context;

import resource.DecodedResource;

/**
 * Because it extends StickerOperationListener, every transformation must also implement
 * updateDigest.
 */
public interface ResourceTransformation extends StickerOperationListener {
    DecodedResource transform( Context  context, DecodedResource resource, int outWidth, int outHeight);

}
