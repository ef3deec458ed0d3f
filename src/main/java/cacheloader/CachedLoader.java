/*
 * Glide model loader for HTTP URLs. It adds no behaviour of its own and hands the URL cache to
 * HttpGlideUrlLoader, which streams the response body.
 */
package cacheloader;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import java.io.InputStream;

import loader.Loader;

/**
 * Loads URLs over HTTP, reusing the URL objects held in the given cache.
 */
public class CachedLoader extends HttpGlideUrlLoader implements Loader<GlideUrl, InputStream> {
    public CachedLoader(ModelCache<GlideUrl, GlideUrl> cache) {
        super(cache);
    }
}
