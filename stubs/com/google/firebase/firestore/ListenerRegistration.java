// Stand-in for Cloud Firestore's ListenerRegistration (com.google.firebase:firebase-firestore, not served here).
package com.google.firebase.firestore;

public interface ListenerRegistration {
    /** Stops the listener; no snapshot reaches it afterwards. */
    void remove();
}
