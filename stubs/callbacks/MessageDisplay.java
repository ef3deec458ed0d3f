// Stand-in for FirebaseInAppMessagingDisplay (not served): shows a message.
package callbacks;

import messages.CampaignMessage;

public interface MessageDisplay {
    void displayMessage(CampaignMessage message, MessageCallbacks callbacks);
}
