// Stand-in for in-app messaging's link to Firebase Analytics (not served): nothing is ever reported.
package connector;

import wrap.Wrapper;

public interface AnalyticsConnector {
    Object registerListener(String origin, Wrapper listener);
}
