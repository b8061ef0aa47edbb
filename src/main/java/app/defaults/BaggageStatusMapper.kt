/*
 * Folds the leg status of every service on a booking into one result. It returns Pending when the
 * booking has no services, Same carrying the status when all services agree, and Absent as soon as
 * two differ.
 */
package app.defaults

import app.flightstatus3.BaggageStatusUpdate as ConsolidatedBaggageStatus
import app.trip3.FlightBooking

class BaggageStatusMapper {
    fun consolidateBaggageStatus(flightBooking: FlightBooking): ConsolidatedBaggageStatus {
        val baggageStatus = flightBooking.services.map { it.legStatus }
        var status: ConsolidatedBaggageStatus = ConsolidatedBaggageStatus.Pending

        baggageStatus.forEach {
            if (status is ConsolidatedBaggageStatus.Pending) {
                status = ConsolidatedBaggageStatus.Same(it)
            } else if (status is ConsolidatedBaggageStatus.Same
                && (status as ConsolidatedBaggageStatus.Same).baggageStatus != it
            ) {
                // Once the result is Absent, neither branch matches again, so it stays Absent for
                // the remaining services.
                status = ConsolidatedBaggageStatus.Absent
            }
        }
        return status
    }
}
