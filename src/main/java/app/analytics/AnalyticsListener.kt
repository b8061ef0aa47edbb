/*
 * Implementers receive the user properties and tracking events to be reported.
 */
package app.analytics

interface AnalyticsListener {

    fun onUserProperty(property: UserProperty)
    fun onEvent(event: TrackingEvent)
}
