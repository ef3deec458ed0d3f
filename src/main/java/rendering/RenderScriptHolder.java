/*
 * Exposes the shared instance through a mutable public static field that this class never sets.
 */
package rendering;

/**
 * The application's single shared instance, created once in AppControllerDma.onCreate.
 */
public final class RenderScriptHolder {
    public static RenderScriptHolder instance;
}
