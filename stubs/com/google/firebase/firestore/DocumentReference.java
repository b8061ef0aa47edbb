// Stand-in for Cloud Firestore's DocumentReference (com.google.firebase:firebase-firestore, not served here):
// reads, writes and listens to one document of the in-memory store.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    @NonNull
    public String getPath() {
        return path;
    }

    @NonNull
    public String getId() {
        return FirebaseFirestore.lastSegment(path);
    }

    /** The document as it is now; a snapshot whose exists() is false when nothing was written here. */
    @NonNull
    public Task<DocumentSnapshot> get() {
        FirebaseFirestore.log("get " + path);
        return Tasks.forResult(firestore.snapshot(path));
    }

    /** Replaces the document's fields with data and tells this document's listeners. */
    @NonNull
    public Task<Void> set(@NonNull Map<String, Object> data) {
        firestore.write(path, data);
        return Tasks.forResult(null);
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<DocumentSnapshot> listener) {
        return firestore.listen(path, listener);
    }
}
