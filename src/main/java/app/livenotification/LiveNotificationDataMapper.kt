/*
 * Maps a Flight and its passengers into the LiveNotificationData shown in a live notification, or
 * returns null when the notification cannot be built. The departure time comes from the
 * departure's bestTime, the travel status from the caller's override or else from
 * BoardingPhaseResolver, and the flight status from LegStatusMapper.
 */
package app.livenotification

import app.liveactivity.LiveNotificationData
import flight.timeline.LegStatusMapper
import flight.timeline.BoardingPhaseResolver
import flight.timeline.BoardingPhase
import app.trip3.Flight
import app.trip3.Passenger

class LiveNotificationDataMapper(
    private val liveNotificationFlightStatusMapper: LegStatusMapper,
    private val liveNotificationTravelStatusMapper: BoardingPhaseResolver,
) {
    fun create(
        notificationId: Int,
        boundId: String?,
        flight: Flight,
        passengers: List<Passenger>,
        legNumber: String,
        overrideTravelStatus: BoardingPhase?,
    ): LiveNotificationData? {
        val scheduledTime = flight.departure.bestTime
        val scheduledArrivalTime = flight.arrivalTime

        // Null here means no notification. Besides these three values, a missing boardingTime also
        // returns null from inside the constructor arguments through the elvis return.
        if (boundId == null || scheduledTime == null || scheduledArrivalTime == null) {
            return null
        }

        // Passenger fields come only from the first passenger. An empty list gives "" for seat,
        // group and names, with multiPassenger false; two passengers give the first one's data
        // with multiPassenger true.
        return LiveNotificationData(
            id = notificationId,
            boundId = boundId,
            flightId = flight.flightId,
            seat = passengers.firstOrNull()?.seat ?: "",
            boardingGroup = passengers.firstOrNull()?.boardingGroup ?: "",
            firstName = passengers.firstOrNull()?.firstName ?: "",
            lastName = passengers.firstOrNull()?.lastName ?: "",
            multiPassenger = passengers.size > 1,
            flightStatus = liveNotificationFlightStatusMapper.toLegStatus(flight.flightStatus(), flight.irregularity()),
            terminal = flight.departure.terminal ?: "",
            gate = flight.departure.gate ?: "",
            operatingFlightNumber = flight.operatingFlightNumber.toString(),
            departureAirport = flight.departureAirport.code,
            arrivalAirport = flight.arrivalAirport.code,
            scheduledDepartureTime = scheduledTime,
            boardingTime = flight.boardingTime ?: return null,
            bestArrivalTime = flight.arrival.time,
            bestDepartureTime = flight.departure.time,
            travelStatus = overrideTravelStatus ?: liveNotificationTravelStatusMapper.phaseOf(flight),
            legNumber = legNumber,
        )
    }
}
