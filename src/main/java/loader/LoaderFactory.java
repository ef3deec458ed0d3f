/*
 * Makes a Loader, given the LoaderRegistry it belongs to.
 */
package loader;

public interface LoaderFactory {
    Loader createProxy(LoaderRegistry registry);
}
