// Stand-in for the newer WebView boundary interface of a message, which adds the payload (not in webkit 1.4.0).
package boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageBoundaryInterface extends org.chromium.support_lib_boundary.WebMessageBoundaryInterface {
    InvocationHandler getMessagePayload();
}
