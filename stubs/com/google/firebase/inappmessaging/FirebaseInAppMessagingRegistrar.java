// Stand-in for Firebase In-App Messaging's component registrar (not served): builds an engine with no display.
package com.google.firebase.inappmessaging;

import com.google.firebase.components.ComponentContainer;
import inapp.MessagingEngine;

public final class FirebaseInAppMessagingRegistrar {
    public static MessagingEngine a(FirebaseInAppMessagingRegistrar registrar, ComponentContainer container) {
        return new MessagingEngine();
    }
}
