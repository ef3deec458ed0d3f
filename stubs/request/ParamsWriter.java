// Stand-in for AdMob's network-trace parameter writer (not served).
package request;

import android.util.JsonWriter;

import java.io.IOException;

public interface ParamsWriter {
    void writeParams(JsonWriter jsonWriter) throws IOException;
}
