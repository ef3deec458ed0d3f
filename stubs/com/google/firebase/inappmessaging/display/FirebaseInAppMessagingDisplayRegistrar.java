// Stand-in for Firebase In-App Messaging Display's component registrar (not served): its display shows nothing.
package com.google.firebase.inappmessaging.display;

import callbacks.MessageDisplay;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseInAppMessagingDisplayRegistrar {
    public static MessageDisplay a(FirebaseInAppMessagingDisplayRegistrar registrar, ComponentContainer container) {
        return (message, callbacks) -> {
        };
    }
}
