// Stand-in for in-app messaging's AnalyticsEventsManager (not served).
package messaging;

import connector.AnalyticsConnector;

public final class AnalyticsBridge {
    public AnalyticsConnector connector;
    public Object handle;
}
