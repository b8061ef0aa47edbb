// Stand-in for Firebase Performance Monitoring's URLConnection wrapper (com.google.firebase:firebase-perf, not
// served here): the connection is handed back as it is, unmeasured.
package com.google.firebase.perf.network;

import androidx.annotation.NonNull;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    @NonNull
    public static Object instrument(@NonNull Object connection) {
        return connection;
    }
}
