// Stand-in for FirebaseInAppMessaging (not served): a display, if one is set, and its callbacks factory.
package inapp;

import callbacks.CallbacksFactory;
import callbacks.MessageDisplay;

public final class MessagingEngine {
    public MessageDisplay display;
    public final CallbacksFactory callbacksFactory = new CallbacksFactory();
}
