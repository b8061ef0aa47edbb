/*
 * Adapts a Firebase Performance Trace to the MetricRecorder interface, passing each call straight
 * to the trace and converting metric and attribute names to their string value.
 */
package app.performance2

import app.performance.ConfigAttribute
import app.performance.MetricName
import app.performance.MetricRecorder
import com.google.firebase.perf.metrics.Trace

class FirebaseTrace(private val trace: Trace) : MetricRecorder {
    override fun incrementMetric(metricName: MetricName, value: Long) {
        trace.incrementMetric(metricName.value, value)
    }

    override fun putAttribute(attributeName: ConfigAttribute, value: String) {
        trace.putAttribute(attributeName.value, value)
    }

    override fun stop() = trace.stop()
}
