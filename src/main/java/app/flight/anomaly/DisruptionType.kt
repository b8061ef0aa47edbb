/*
 * Kinds of disruption that DisruptionClassifier can assign to a bound.
 */
package app.flight.anomaly

enum class DisruptionType {
    CANCELLED,
    REBOOKING,
    MISCONNECTED,
    MISCONNECTED_AND_CANCELLED,
    MISCONNECTED_WITH_REBOOKING,
    MISCONNECTED_AND_CANCELLED_WITH_REBOOKING,
    NONE
}
