// Stand-in for Firebase In-App Messaging Display's component registrar (not served): its display shows nothing.
package com.google.firebase.inappmessaging.display;

import callbacks.MessageDisplay;

import dependencies.DependencyContainer;

public final class FirebaseInAppMessagingDisplayRegistrar {
    public static MessageDisplay a(FirebaseInAppMessagingDisplayRegistrar registrar, DependencyContainer container) {
        return (message, callbacks) -> {
        };
    }
}
