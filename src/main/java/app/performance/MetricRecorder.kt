/*
 * Handle on a started trace: count metrics, add attributes, stop.
 */
package app.performance

interface MetricRecorder {
    fun incrementMetric(metricName: MetricName, value: Long = 1L)
    fun putAttribute(attributeName: ConfigAttribute, value: String)
    fun stop()
}
