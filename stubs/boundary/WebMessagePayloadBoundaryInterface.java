// Stand-in for the WebView boundary interface of a message payload (newer than webkit 1.4.0).
package boundary;

import org.chromium.support_lib_boundary.FeatureFlagHolderBoundaryInterface;

public interface WebMessagePayloadBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
