package app.performance2

import app.performance.ConfigAttribute
import app.performance.MetricRecorder
import app.performance.TraceName
import app.performance.Tracer
import com.google.firebase.perf.FirebasePerformance
import io.reactivex.rxjava3.core.Completable

class PerformanceTracer(
    private val firebasePerformance: FirebasePerformance
) : Tracer {
    // internal cache for traceName as key to keep track of traceName and trace object mapping
    // If the trace must be used outside of the tracer to add attributes or metrics, a reference can be retrieved through this trace cache
    // This cache is only alive until the trace is stopped
    private val traces: MutableMap<TraceName, MetricRecorder> = mutableMapOf()

    override fun putAttribute(traceName: TraceName, attributeName: ConfigAttribute, value: String) {
        traces[traceName]?.putAttribute(attributeName, value)
    }

    /**
     * Removal runs even when nothing was cached, so stopping an unknown or already stopped name
     * does nothing.
     */
    override fun stop(traceName: TraceName) {
        traces[traceName]?.stop()

        traces.remove(traceName)
    }

    override fun trackCompletable(completable: Completable, traceName: TraceName): Completable {
        // The trace starts on every subscription and is remembered so that doFinally can stop it
        // by name on completion, error or disposal.
        return completable
            .doOnSubscribe { startTrace(traceName, true) }
            .doFinally { stop(traceName) }
    }

    /**
     * Not cached, so putAttribute and stop by name never reach this trace; finally stops it even
     * when block throws.
     */
    override fun runTraced(traceName: TraceName, block: () -> Unit) {
        val trace = firebasePerformance.newTrace(traceName.tag).apply { start() }
        try {
            block()
        } finally {
            trace.stop()
        }
    }

    override fun startTrace(traceName: TraceName, remember: Boolean): MetricRecorder {
        val trace = firebasePerformance.newTrace(traceName.tag).apply { start() }
        val metricTrace = FirebaseTrace(trace)
        // Without remember, only the returned recorder can stop this trace.
        if (remember) traces[traceName] = metricTrace
        return metricTrace
    }
}
