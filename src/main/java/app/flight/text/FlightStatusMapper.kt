/*
 * Turns a flight StatusMessage into a DisplayStatus with a localized label, keeping the message's
 * type unchanged.
 */
package app.flight.text

import app.common.ResourceProvider
import app.flightstatus.DisplayStatus
import app.flightstatus3.Disruption
import app.flightstatus3.FlightStatus
import app.flightstatus3.StatusMessage
import app.res.ResourceIds

class FlightStatusMapper(
    private val stringProvider: ResourceProvider,
) {

    fun mapStatus(status: StatusMessage, useScheduledStatusInCaseOfNull: Boolean = false): DisplayStatus {
        // Matching is by message text, and the first equal constant wins. An unknown message maps
        // to the scheduled label only when the flag is set, and to no resource otherwise.
        val resId: Int? = when (status.message) {
            Disruption.CANCELLED.message -> ResourceIds.statusCancelled
            FlightStatus.ON_TIME.message -> ResourceIds.statusOnTime
            FlightStatus.EARLY.message -> ResourceIds.statusEarly
            FlightStatus.DELAYED.message -> ResourceIds.statusDelayed
            FlightStatus.NEXT_INFO.message -> ResourceIds.statusNextInfo
            FlightStatus.ARRIVED.message -> ResourceIds.statusArrived
            FlightStatus.DEPARTED.message -> ResourceIds.statusDeparted
            else -> {
                if (useScheduledStatusInCaseOfNull) {
                    ResourceIds.statusScheduled
                } else {
                    null
                }
            }
        }

        // No resource gives an empty message rather than null.
        return DisplayStatus(message = resId?.let(stringProvider::getStringFormatted).orEmpty(), type = status.type)
    }
}
