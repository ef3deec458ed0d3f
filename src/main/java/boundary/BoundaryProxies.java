package boundary;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import java.lang.reflect.InvocationHandler;

/**
 * Turns a WebView-side invocation handler into the boundary interface asked for (webkit's
 * BoundaryInterfaceReflectionUtil).
 */
public final class BoundaryProxies {
    public static <T> T create(Class<T> type, InvocationHandler handler) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, handler);
    }
}
