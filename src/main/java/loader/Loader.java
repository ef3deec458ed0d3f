/*
 * Glide's ModelLoader under this project's own name, adding no methods.
 */
package loader;

import com.bumptech.glide.load.model.ModelLoader;

public interface Loader<Model, Data> extends ModelLoader<Model, Data> {
}
