// Stand-in for in-app messaging's side of the analytics connector (in-app messaging is not served).
package connector;

import wrap.Wrapper;

public interface AnalyticsConnector {
    Object registerListener(String origin, Wrapper listener);
}
