/*
 * Holds every value one live flight notification needs. LivePushUpdateHandler builds it from a
 * push payload, and LiveNotificationBuilder reads it to fill the layouts. Its toString is
 * overridden so that logging an instance does not print the passenger's names unless a runtime
 * flag is on.
 */
package app.liveactivity

import app.defaults.RuntimeConfig
import flight.timeline.BoardingPhase
import flight.timeline.LegStatus
import org.joda.time.DateTime

/**
 * seat, boardingGroup, terminal, gate and legNumber may be null. The builder shows "-" for the
 * first four and leaves the leg out of the flight number when it is missing.
 */
data class LiveNotificationData(
    val id: Int,
    val boundId: String,
    val flightId: String,
    val seat: String?,
    val boardingGroup: String?,
    val firstName: String,
    val lastName: String,
    val multiPassenger: Boolean,
    val flightStatus: LegStatus,
    val terminal: String?,
    val gate: String?,
    val operatingFlightNumber: String,
    val departureAirport: String,
    val arrivalAirport: String,
    val bestDepartureTime: DateTime,
    val scheduledDepartureTime: DateTime,
    val bestArrivalTime: DateTime,
    val boardingTime: DateTime,
    val travelStatus: BoardingPhase,
    val legNumber: String?,
) {
    /**
     * The listed fields are written by hand instead of using the generated toString, so any new
     * property must be added here to appear in logs.
     */
    override fun toString(): String {
        // passenger names are masked unless the runtime flag allows showing them
        val showNames = RuntimeConfig.debugEnabled
        // The mask replaces each name outright, so it reveals nothing about the name's length.
        val first = if (showNames) firstName else "█████"
        val last = if (showNames) lastName else "█████"
        return "LiveNotificationData(firstName=$first, lastName=$last, boundId=$boundId, flightId=$flightId" +
                " seat=$seat, boardingGroup=$boardingGroup, multiPassenger=$multiPassenger, " +
                "flightStatus=$flightStatus, terminal=$terminal, gate=$gate, operatingFlightNumber=$operatingFlightNumber, " +
                "departureAirport=$departureAirport, arrivalAirport=$arrivalAirport, bestDepartureTime=$bestDepartureTime, " +
                "scheduledDepartureTime=$scheduledDepartureTime, " +
                "bestArrivalTime=$bestArrivalTime, boardingTime=$boardingTime, travelStatus=$travelStatus, " +
                "legNumber=$legNumber)"
    }

    companion object
}
