/*
 * Glide's MultiModelLoaderFactory under this name, passing the given pool of Throwable lists
 * straight to it.
 */
package loader;

import androidx.core.util.Pools;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.util.List;

public class LoaderRegistry extends MultiModelLoaderFactory {
    public LoaderRegistry(Pools.Pool<List<Throwable>> throwableListPool) {
        super(throwableListPool);
    }
}
