// Stand-in for Cloud Firestore's CollectionReference (com.google.firebase:firebase-firestore, not served here).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    @NonNull
    public String getPath() {
        return path;
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        // Unlike Firestore, which rejects an empty or malformed path, this stub joins the paths
        // unchecked.
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}
