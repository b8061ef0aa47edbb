// Stand-in for Firebase Performance Monitoring's Trace (com.google.firebase:firebase-perf, not served here):
// a named span that measures its own duration and keeps its counters and attributes in memory.
package com.google.firebase.perf.metrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();
    private final Map<String, String> attributes = new HashMap<>();
    private long startNanos = -1L;
    private long stopNanos = -1L;

    public Trace(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public String getName() {
        return name;
    }

    /** Starts the trace; a trace starts once. */
    public synchronized void start() {
        if (startNanos < 0) {
            startNanos = System.nanoTime();
        }
    }

    /** Stops a started trace; stopping twice, or before start, changes nothing. */
    public synchronized void stop() {
        if (startNanos >= 0 && stopNanos < 0) {
            stopNanos = System.nanoTime();
        }
    }

    /** The measured time in microseconds, up to now while the trace runs; 0 before start. */
    public synchronized long getDurationMicros() {
        if (startNanos < 0) return 0L;
        long end = stopNanos < 0 ? System.nanoTime() : stopNanos;
        return (end - startNanos) / 1000L;
    }

    public synchronized void incrementMetric(@NonNull String metricName, long incrementBy) {
        Long current = metrics.get(metricName);
        metrics.put(metricName, (current == null ? 0L : current) + incrementBy);
    }

    public synchronized long getLongMetric(@NonNull String metricName) {
        Long value = metrics.get(metricName);
        return value == null ? 0L : value;
    }

    public synchronized void putAttribute(@NonNull String attribute, @NonNull String value) {
        attributes.put(attribute, value);
    }

    @Nullable
    public synchronized String getAttribute(@NonNull String attribute) {
        return attributes.get(attribute);
    }
}
