// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served here):
// the entry point that hands out traces. Traces are measured in memory and sent nowhere.
package com.google.firebase.perf;

import androidx.annotation.NonNull;
import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static volatile FirebasePerformance instance;

    protected FirebasePerformance() {}

    /** The process-wide instance. */
    @NonNull
    public static FirebasePerformance getInstance() {
        FirebasePerformance current = instance;
        if (current == null) {
            synchronized (FirebasePerformance.class) {
                current = instance;
                if (current == null) {
                    current = new FirebasePerformance();
                    instance = current;
                }
            }
        }
        return current;
    }

    /** A new, not yet started trace with the given name. */
    @NonNull
    public Trace newTrace(@NonNull String traceName) {
        return new Trace(traceName);
    }

    /** A new trace with the given name, already started. */
    @NonNull
    public static Trace startTrace(@NonNull String traceName) {
        Trace trace = getInstance().newTrace(traceName);
        trace.start();
        return trace;
    }
}
