/*
 * Turns a Resource into a new Resource for a given output width and height.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformation extends StickerOperationListener {
    Resource transform( Context  context, Resource resource, int outWidth, int outHeight);

}
