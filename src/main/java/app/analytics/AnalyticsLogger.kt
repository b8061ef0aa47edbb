/*
 * Contract for logging screens and events, each a title plus nullable-valued map.
 */
package app.analytics

interface AnalyticsLogger {
    fun logScreen(screenTitle: String, data: Map<String, Any?>)
    fun logEvent(eventTitle: String, data: Map<String, Any?>)
}
