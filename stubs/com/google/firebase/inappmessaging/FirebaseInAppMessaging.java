// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging-display, not served):
// the one instance, its automatic-data-collection switch, which the app turns on or off at start, and
// the suppression switch the app sets per screen.
// It holds the switch and shows no message.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private volatile boolean automaticDataCollectionEnabled = true;

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void setAutomaticDataCollectionEnabled(boolean enabled) {
        automaticDataCollectionEnabled = enabled;
    }

    public boolean isAutomaticDataCollectionEnabled() {
        return automaticDataCollectionEnabled;
    }

    private volatile boolean messagesSuppressed = false;

    /** While suppressed, no in-app message is shown (the app suppresses them on some screens). */
    public void setMessagesSuppressed(Boolean suppressed) {
        messagesSuppressed = suppressed;
    }

    public boolean areMessagesSuppressed() {
        return messagesSuppressed;
    }
}
