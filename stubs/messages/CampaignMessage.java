// Stand-in for Firebase In-App Messaging's InAppMessage (not served).
package messages;

public class CampaignMessage {
}
