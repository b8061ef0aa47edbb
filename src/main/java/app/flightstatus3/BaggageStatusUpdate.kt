/*
 * Separates three cases: a missing baggage status, one still pending, and a known status, which
 * itself may be null.
 */
package app.flightstatus3

sealed class BaggageStatusUpdate {
    object Absent : BaggageStatusUpdate()
    object Pending : BaggageStatusUpdate()
    data class Same(val baggageStatus: BaggageStatus?) : BaggageStatusUpdate()
}
