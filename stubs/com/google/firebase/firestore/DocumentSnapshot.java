// Stand-in for Cloud Firestore's DocumentSnapshot (com.google.firebase:firebase-firestore, not served here): one
// document's fields at the time it was read.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.Map;

public class DocumentSnapshot {
    private final String path;
    @Nullable private final Map<String, Object> data;

    DocumentSnapshot(String path, @Nullable Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    @NonNull
    public String getId() {
        return FirebaseFirestore.lastSegment(path);
    }

    public boolean exists() {
        return data != null;
    }

    /** The document's fields, or null when the document does not exist. */
    @Nullable
    public Map<String, Object> getData() {
        return data;
    }
}
