/*
 * Produces the middle status shown between departure and arrival. For a plain flight it comes from
 * the flight's own flags, turned into a StatusMessage and then into display resources. For a
 * booking it is the resolved booking status run through the anomaly display mapper.
 */
package app.flightinfo.mapper

import app.flight.text.FlightStatusMapper
import app.flightstatus.DisplayStatus
import app.flightstatus3.Disruption
import app.flightstatus3.FlightStatus
import app.flightstatus3.StatusMessage
import app.flightstatus3.StatusType
import app.trip3.Flight
import app.trip3.FlightBooking
import booking.BookingStatusResolver

class MiddleStatusUiModelMapper(
    private val flightStatusResourcesMapper: FlightStatusMapper,
    private val anomalyStatusResourcesMapper: AnomalyDisplayStatusMapper,
    private val anomalyProvider: BookingStatusResolver
) {
    fun mapFlightStatus(flight: Flight): DisplayStatus {

        // The branches set a priority. A flight that is both cancelled and delayed shows the
        // cancellation, and one with none of the three flags gets an empty message.
        val statusMessage = when {
            flight.isCanceled -> Disruption.CANCELLED.message

            flight.hasDelay -> FlightStatus.DELAYED.message

            flight.isInboundFlight -> FlightStatus.NEXT_INFO.message

            else -> ""
        }
        // This must keep the same branch order as the message selection above, or the message and
        // its type could come from different cases.
        val statusType = when {
            flight.isCanceled -> Disruption.CANCELLED.type

            flight.hasDelay -> FlightStatus.DELAYED.statusType

            flight.isInboundFlight -> FlightStatus.NEXT_INFO.statusType

            else -> StatusType.NONE
        }
        val flightStatus = StatusMessage(statusMessage, statusType)
        return flightStatusResourcesMapper.mapStatus(flightStatus)
    }

    /**
     * Resolves the booking status here on its own, rather than reusing a status computed
     * elsewhere.
     */
    fun mapBookingStatus(booking: FlightBooking): DisplayStatus {
        val anomalyStatus = anomalyProvider.bookingStatus(booking)
        return anomalyStatusResourcesMapper.toDisplayStatus(anomalyStatus)
    }
}
