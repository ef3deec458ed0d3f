// Stand-in for Firebase In-App Messaging's DisplayCallbacksFactory (not served): what every message's callbacks share.
package callbacks;

public final class CallbacksFactory {
    public Object impressionLog;
    public Object clock;
    public Object schedulers;
    public Object usageLimiter;
    public Object limitRule;
    public Object eventLogger;
    public Object collectionSettings;
}
