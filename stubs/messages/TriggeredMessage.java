// Stand-in for Firebase In-App Messaging's TriggeredInAppMessage (not served): a message and the event that triggered it.
package messages;

public final class TriggeredMessage {
    public final CampaignMessage message;
    public final String triggerName;

    public TriggeredMessage(CampaignMessage message, String triggerName) {
        this.message = message;
        this.triggerName = triggerName;
    }
}
