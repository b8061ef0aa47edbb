// Stand-in for Cloud Firestore's FirebaseFirestoreException (com.google.firebase:firebase-firestore, not served
// here): the failure a snapshot listener is handed.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    public FirebaseFirestoreException(@NonNull String detailMessage, @Nullable Throwable cause) {
        super(detailMessage, cause);
    }
}
