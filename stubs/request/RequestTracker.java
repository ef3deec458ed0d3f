// Stand-in for AdMob's network request tracker (not served).
package request;

public final class RequestTracker {
    public static final RequestTracker INSTANCE = new RequestTracker();
}
