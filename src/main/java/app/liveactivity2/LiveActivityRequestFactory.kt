/*
 * Turns an upcoming booking, an optional following booking and a leg number into a live activity
 * subscription request carrying device data. buildLiveActivityData resolves leg status and
 * boarding phase through the injected mappers. It returns null when a time is missing or a status
 * is UNKNOWN. The following booking becomes a NextFlight only when every one of its fields is
 * present. When the data is null, no request is built and device data is never created.
 */
package app.liveactivity2

import app.trip3.FlightBooking
import com.ixlelia.lhgroupapp.notification.data.api.model.LiveActivityData
import com.ixlelia.lhgroupapp.notification.data.api.model.NextFlight
import com.ixlelia.lhgroupapp.notification.data.api.model.SubscriptionLiveActivityRequest
import datetime2.DateTimePattern
import flight.timeline.BoardingPhase
import flight.timeline.BoardingPhaseResolver
import flight.timeline.LegStatus
import flight.timeline.LegStatusMapper
import subscription.DeviceDataFactory

class LiveActivityRequestFactory(
    private val deviceDataFactory: DeviceDataFactory,
    private val liveNotificationFlightStatusMapper: LegStatusMapper,
    private val liveNotificationTravelStatusMapper: BoardingPhaseResolver,
) {

    private fun buildLiveActivityData(
        upcoming: FlightBooking,
        next: FlightBooking?,
        legNumber: String,
    ): LiveActivityData? {
        val flight = upcoming.flight
        // Best-known departure time; null here makes the whole result null.
        val departureTime = flight.departure.bestTimeOrNull
        // Holds the boarding time despite its name; it is sent as boardingTime.
        val scheduledTime = flight.boardingTime

        val flightStatus = liveNotificationFlightStatusMapper.toLegStatus(
            status = flight.overallStatus,
            irreg = flight.irregularStatus,
        )

        val travelStatus = liveNotificationTravelStatusMapper.phaseOf(flight)

        // Any missing time or UNKNOWN status returns null instead of building a partial payload.
        if (departureTime == null
            || scheduledTime == null
            || flightStatus == LegStatus.UNKNOWN
            || travelStatus == BoardingPhase.UNKNOWN
        ) return null

        // Only the first passenger is used; with no passengers, seat, group and names become empty
        // strings.
        val passenger = upcoming.passengers.firstOrNull()
        val nextFlight = buildNextFlight(next)

        // Every timestamp uses the same timezone pattern; arrival falls back to its scheduled
        // time, while departure requires a best time.
        return LiveActivityData(
            seat = passenger?.seat.orEmpty(),
            boardingGroup = passenger?.boardingGroup.orEmpty(),
            firstName = passenger?.firstName.orEmpty(),
            lastName = passenger?.lastName.orEmpty(),
            pnr = upcoming.tripPnr,
            flightStatus = flightStatus.name,
            terminal = flight.departure.terminal.orEmpty(),
            gate = flight.departure.gate.orEmpty(),
            operatingFlightNumber = flight.flightNumber.toString(),
            departureAirport = flight.origin.iataCode,
            arrivalAirport = flight.destination.iataCode,
            bestDepartureTime = departureTime.toString(DateTimePattern.DEFAULT_DATE_TIME_WITH_TIMEZONE.pattern),
            scheduledDepartureTime = flight.departure.scheduledTime.toString(DateTimePattern.DEFAULT_DATE_TIME_WITH_TIMEZONE.pattern),
            bestArrivalTime = (flight.arrival.bestTimeOrNull ?: flight.arrival.scheduledTime).toString(DateTimePattern.DEFAULT_DATE_TIME_WITH_TIMEZONE.pattern),
            boardingTime = scheduledTime.toString(DateTimePattern.DEFAULT_DATE_TIME_WITH_TIMEZONE.pattern),
            travelStatus = travelStatus.name,
            legNumber = legNumber,
            nextFlight = nextFlight,
        )
    }

    private fun buildNextFlight(
        next: FlightBooking?,
    ): NextFlight? {
        // For a null booking, every field collapses to empty or null, which the check below turns
        // into a null NextFlight.
        val origin = next?.flight?.origin?.iataCode.orEmpty()
        val destination = next?.flight?.destination?.iataCode.orEmpty()
        val flightNumber = next?.flight?.flightNumber?.toString().orEmpty()
        val departure = next?.flight?.departure?.scheduledTime?.toString(
            DateTimePattern.DEFAULT_DATE_TIME_WITH_TIMEZONE.pattern,
        )
        // For example, a next booking with origin and destination but a blank flight number yields
        // null, not a partial NextFlight.
        return if (origin.isNotBlank() && destination.isNotBlank() && flightNumber.isNotBlank()
            && !departure.isNullOrBlank()
        ) {
            NextFlight(
                operatingFlightNumber = flightNumber,
                departureAirport = origin,
                arrivalAirport = destination,
                departureTime = departure,
            )
        } else null
    }

    /**
     * Returns null whenever buildLiveActivityData does, and then createDeviceData is not called.
     */
    fun buildRequest(param: Param): SubscriptionLiveActivityRequest? {
        return buildLiveActivityData(
            upcoming = param.upcoming,
            next = param.next,
            legNumber = param.legNumber,
        )?.let {
            SubscriptionLiveActivityRequest(
                deviceData = deviceDataFactory.createDeviceData(),
                liveActivityData = it,
            )
        }
    }

    /**
     * Inputs for buildRequest; a null next leaves nextFlight null in the data.
     */
    data class Param(
        val upcoming: FlightBooking,
        val next: FlightBooking?,
        val legNumber: String,
    )
}
