/*
 * Counter names a MetricRecorder increments, each mapped to its string key.
 */
package app.performance

enum class MetricName(val value: String) {
    SUCCESSFUL_UPDATED_TRUE("successful_updated_true"),
    SUCCESSFUL_UPDATED_FALSE("successful_updated_false"),
    UPDATE_FAILED("update_failed")
}
