// Stand-in for measurement's stored state (obfuscated inside the served library): the pending deep link and when it came.
package measurement;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class Preferences {
    public final AtomicReference<String> pendingUri = new AtomicReference<>();
    public final AtomicLong pendingTime = new AtomicLong();
}
