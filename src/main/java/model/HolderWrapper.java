package model;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;

/**
 * A cache of up to size URL objects.
 */
public class HolderWrapper extends ModelCache<GlideUrl, GlideUrl> {
    public HolderWrapper(int size) {
        super(size);
    }
}
