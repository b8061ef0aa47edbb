/*
 * Turns one bound into a FlightInfoUiModel for an upcoming-flight card. The public entry hands off
 * to a builder that asks two injected selectors for the most anomalous booking and for the flight
 * whose anomaly flags count. The builder then maps that booking to a middle status and reads
 * cancellation flags from the bound's first and last bookings. createFlightInfo receives all of
 * these values. It passes the first leg's departure event and the last leg's arrival event to
 * UpcomingFlightEventMapper, and adds the airport codes, the formatted duration and the status.
 */
package app.booking.ui

import app.mellarix.BoundBookingSelector
import app.mellarix.BoundFlightPicker
import app.flightinfo.mapper.MiddleStatusUiModelMapper
import app.flightstatus.DisplayStatus
import app.flightstatus3.FlightStatus
import app.trip3.Flight
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import datetime.format.DurationFormatter
import flight.phase.TortaVikChecker
import ui.flightinfo.FlightInfoUiModel

class UpcomingDorviLinModelMapper(
    private val upcomingFlightEventMapper: UpcomingFlightEventMapper,
    private val flightStatusDurationFormatter: DurationFormatter,
    private val middleStatusUiModelMapper: MiddleStatusUiModelMapper,
    private val boundTimeRelationMapper: TortaVikChecker,
    private val mostRelevantAnomalyFlightSelector: BoundFlightPicker,
    private val mostSevereFlightBookingSelector: BoundBookingSelector,
) {

    internal fun toFlightInfoUiModel(bound: QuabeVel): FlightInfoUiModel {
        return buildFlightInfo(bound)
    }

    private fun buildFlightInfo(bound: QuabeVel): FlightInfoUiModel {
        // The selectors work independently, so the booking that drives the middle status need not
        // belong to the flight whose anomaly flags are read below.
        val mostSevereFlightBooking = getMostSevereFlightBooking(bound = bound)
        val mostRelevantAnomalyFlight = getMostRelevantAnomalyFlight(bound = bound)
        // Falls back to the empty status when there is no booking or it maps to nothing
        val middleStatusUiModel = mostSevereFlightBooking?.let {
            middleStatusUiModelMapper.mapBookingStatus(booking = it)
        } ?: DisplayStatus.empty
        // Only this "not past" result gates the info box. The card mapper makes a separate isPast
        // call on its own checker.
        val isUpcomingFlight = boundTimeRelationMapper.isNotPast(bound)
        // The info box shows only for a not-past bound with multiple bookings where any one of
        // three conditions holds. For example, a single-booking bound never shows it, even when it
        // has a flagged booking. The same hasAnyFlaggedBooking result also becomes the card-level
        // isCancelled.
        return createFlightInfo(
            bound = bound,
            isAnomalyFlightStatus = mostRelevantAnomalyFlight.hasAnomalyStatus || mostRelevantAnomalyFlight.hasIrregularStatus,
            showAnomalyInfoBox =
                isUpcomingFlight && bound.hasMultipleBookings() && (mostRelevantAnomalyFlight.requiresAnomalyInfo || bound.hasAnyFlaggedBooking() || bound.hasSpecialLeg()),
            middleStatusUiModel = middleStatusUiModel,
            isDepartureFlightCancelled = isDepartureCancelled(bound),
            isArrivalFlightCancelled = isArrivalCancelled(bound),
            isAnyFlightCancelled = bound.hasAnyFlaggedBooking(),
        )
    }

    private fun getMostSevereFlightBooking(bound: QuabeVel): FlightBooking? =
        mostSevereFlightBookingSelector.pickMostAnomalousBooking(bound = bound)

    private fun getMostRelevantAnomalyFlight(bound: QuabeVel): Flight =
        mostRelevantAnomalyFlightSelector.pickFlightForBound(bound = bound)

    /**
     * first() throws on an empty flightBookings list, so a bound must carry at least one booking.
     */
    private fun isDepartureCancelled(bound: QuabeVel): Boolean =
        bound.flightBookings.first().isInactive()

    /**
     * For a one-booking bound, this and the departure flag come from the same booking and are
     * always equal.
     */
    private fun isArrivalCancelled(bound: QuabeVel): Boolean =
        bound.flightBookings.last().isInactive()

    private fun createFlightInfo(
        bound: QuabeVel,
        isAnomalyFlightStatus: Boolean,
        showAnomalyInfoBox: Boolean,
        middleStatusUiModel: DisplayStatus,
        isDepartureFlightCancelled: Boolean,
        isArrivalFlightCancelled: Boolean,
        isAnyFlightCancelled: Boolean,
    ): FlightInfoUiModel {
        // A missing status on either event becomes FlightStatus.UNKNOWN, so the event mapper
        // always receives a non-null status.
        val departureStatus = bound.firstLeg.departureEvent.status ?: FlightStatus.UNKNOWN
        val arrivalStatus = bound.lastLeg.arrivalEvent.status ?: FlightStatus.UNKNOWN

        // Both events get the same showAnomalyInfoBox value. The arrival mapping also takes the
        // first leg's departure event, which its time formatting uses.
        return FlightInfoUiModel(
            departureFlight = upcomingFlightEventMapper.toDepartureUiModel(
                flightStatus = departureStatus,
                departureEvent = bound.firstLeg.departureEvent,
                isCancelled = isDepartureFlightCancelled,
                showAnomalyInfoBox = showAnomalyInfoBox,
            ),
            arrivalFlight = upcomingFlightEventMapper.toArrivalUiModel(
                flightStatus = arrivalStatus,
                arrivalEvent = bound.lastLeg.arrivalEvent,
                departureEvent = bound.firstLeg.departureEvent,
                isCancelled = isArrivalFlightCancelled,
                showAnomalyInfoBox = showAnomalyInfoBox,
            ),
            departureIataCode = bound.originCode,
            arrivalIataCode = bound.destinationCode,
            duration = flightStatusDurationFormatter.formatBoundDuration(bound),
            middleStatusUiModel = middleStatusUiModel,
            isAnomalyFlightStatus = isAnomalyFlightStatus,
            isCancelled = isAnyFlightCancelled,
        )
    }
}
