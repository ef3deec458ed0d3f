// Stand-in for Firebase In-App Messaging's DisplayCallbacksImpl (not served): the callbacks of one shown message.
package callbacks;

import messages.CampaignMessage;

/**
 * Only holds its inputs; unlike Firebase, it has no impression, click or dismiss callbacks.
 */
public final class MessageCallbacks {
    public final Object impressionLog;
    public final Object clock;
    public final Object schedulers;
    public final Object usageLimiter;
    public final Object limitRule;
    public final Object eventLogger;
    public final Object collectionSettings;
    public final CampaignMessage message;
    public final String triggerName;

    public MessageCallbacks(Object impressionLog, Object clock, Object schedulers, Object usageLimiter, Object limitRule,
            Object eventLogger, Object collectionSettings, CampaignMessage message, String triggerName) {
        this.impressionLog = impressionLog;
        this.clock = clock;
        this.schedulers = schedulers;
        this.usageLimiter = usageLimiter;
        this.limitRule = limitRule;
        this.eventLogger = eventLogger;
        this.collectionSettings = collectionSettings;
        this.message = message;
        this.triggerName = triggerName;
    }
}
