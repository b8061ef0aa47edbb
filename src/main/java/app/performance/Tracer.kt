package app.performance
import io.reactivex.rxjava3.core.Completable

/**
 * High level tracing interface.
 */
interface Tracer {
    /**
     * Utility function that creates a trace and runs the block.
     * The trace is stopped once the block is finished.
     */
    fun runTraced(traceName: TraceName, block: () -> Unit)

    /**
     * Traces the given completable under the given trace name.
     */
    fun trackCompletable(completable: Completable, traceName: TraceName): Completable

    /**
     * Start and return a MetricRecorder instance.
     */
    fun startTrace(traceName: TraceName, remember: Boolean = false): MetricRecorder

    /**
     * Stop a trace that was started with the same name.
     */
    fun stop(traceName: TraceName)

    /**
     * Attaches a string attribute to the trace started under the same traceName.
     */
    fun putAttribute(traceName: TraceName, attributeName: ConfigAttribute, value: String)
}
