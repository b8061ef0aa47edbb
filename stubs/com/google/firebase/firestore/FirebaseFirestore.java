// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served here): an in-memory document
// store. Documents live at "collection/document" paths for the life of the process; snapshot listeners get the
// current state when added and again after every write to their document, on the main thread like the real
// client (directly where no main looper exists).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final String TAG = "Firestore";
    private static volatile FirebaseFirestore instance;
    private static volatile boolean loggingEnabled;

    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();

    protected FirebaseFirestore() {}

    /** The process-wide instance. */
    @NonNull
    public static FirebaseFirestore getInstance() {
        FirebaseFirestore current = instance;
        if (current == null) {
            synchronized (FirebaseFirestore.class) {
                current = instance;
                if (current == null) {
                    current = new FirebaseFirestore();
                    instance = current;
                }
            }
        }
        return current;
    }

    /** Switches debug logging of reads, writes and listeners on or off, for the whole process. */
    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    static void log(String message) {
        if (loggingEnabled) {
            Log.d(TAG, message);
        }
    }

    DocumentSnapshot snapshot(String path) {
        synchronized (documents) {
            Map<String, Object> data = documents.get(path);
            return new DocumentSnapshot(path, data == null ? null : new HashMap<>(data));
        }
    }

    void write(String path, Map<String, Object> data) {
        List<EventListener<DocumentSnapshot>> targets;
        synchronized (documents) {
            documents.put(path, new HashMap<>(data));
            List<EventListener<DocumentSnapshot>> registered = listeners.get(path);
            targets = registered == null ? new ArrayList<>() : new ArrayList<>(registered);
        }
        log("set " + path);
        for (EventListener<DocumentSnapshot> listener : targets) {
            deliver(path, listener);
        }
    }

    ListenerRegistration listen(final String path, final EventListener<DocumentSnapshot> listener) {
        synchronized (documents) {
            List<EventListener<DocumentSnapshot>> registered = listeners.get(path);
            if (registered == null) {
                registered = new ArrayList<>();
                listeners.put(path, registered);
            }
            registered.add(listener);
        }
        log("listen " + path);
        deliver(path, listener);
        return () -> {
            synchronized (documents) {
                List<EventListener<DocumentSnapshot>> registered = listeners.get(path);
                if (registered != null) {
                    registered.remove(listener);
                    if (registered.isEmpty()) listeners.remove(path);
                }
            }
            log("stop listening " + path);
        };
    }

    /** Hands the document's current state to the listener unless it was removed in the meantime. */
    private void deliver(final String path, final EventListener<DocumentSnapshot> listener) {
        Runnable delivery = () -> {
            boolean stillListening;
            synchronized (documents) {
                List<EventListener<DocumentSnapshot>> registered = listeners.get(path);
                stillListening = registered != null && registered.contains(listener);
            }
            if (stillListening) {
                listener.onEvent(snapshot(path), null);
            }
        };
        Looper main = Looper.getMainLooper();
        if (main == null) {
            delivery.run();
        } else {
            new Handler(main).post(delivery);
        }
    }

    @NonNull
    static String lastSegment(String path) {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }
}
