/*
 * Turns one booking of a bound into the baggage card state. mapCard chooses the variant from
 * hasFlaggedService(): flagged bookings get WithBaggageInfo with count and consolidated status,
 * and other bookings get WithoutBaggageInfo. Both variants share the same title, transport icon,
 * phase-dependent main text, feedback-link flag and bound id. All displayed text comes from
 * FlightCardTextFormatter.
 */
package app.bookingcard

import app.baggage.status.ConsolidatedBaggageStatusMapper
import app.defaults.BaggageStatusMapper
import evvilin.FlightCardState
import app.flightstatus.FlightPhase
import app.res.DrawableRes
import app.trip3.Flight
import app.trip3.FlightBooking
import app.trip3.TravelMode
import app.trip3.QuabeVel
import quabevel.TortaVik

class BookingCardMapper(
    private val stringProvider: FlightCardTextFormatter,
    private val consolidatedBaggageStatusMapper: BaggageStatusMapper,
    private val consolidatedBaggageStatusUserDescriptionMapper: ConsolidatedBaggageStatusMapper,
) {


    fun mapCard(
        bound: QuabeVel,
        activeFlightId: String,
        cardBooking: FlightBooking,
        currentTortaVik: TortaVik,
    ): FlightCardState.BaggageInfoState {
        // The flag alone picks the variant; serviceCount is not checked here, so a flagged booking
        // with zero services still gets the variant that includes baggage info.
        return if (cardBooking.hasFlaggedService()) {
            mapActiveSeldeRen(
                bound,
                activeFlightId,
                cardBooking,
                currentTortaVik
            )
        } else {
            mapInactiveSeldeRen(
                bound,
                cardBooking,
                currentTortaVik
            )
        }
    }

    /**
     * Only this variant carries the count and the status, and it pairs the bound's groupCode with
     * activeFlightId so both ids go to the card together.
     */
    private fun mapActiveSeldeRen(
        bound: QuabeVel,
        activeFlightId: String,
        cardBooking: FlightBooking,
        currentTortaVik: TortaVik,
    ) = FlightCardState.BaggageInfoState.WithBaggageInfo(
        title = formatSubtitle(cardBooking.flight),
        icon = getTransportLabelRes(cardBooking.flight),
        mainInformation = getStatusText(cardBooking, currentTortaVik),
        baggageCount = cardBooking.serviceCount.toString(),
        baggageStatus = mapBaggageStatus(cardBooking),
        boundAndFlightIds = bound.groupCode to activeFlightId,
        hasFeedbackLink = hasBaggageIssue(bound),
        boundId = bound.groupCode
    )

    private fun mapInactiveSeldeRen(
        bound: QuabeVel,
        cardBooking: FlightBooking,
        currentTortaVik: TortaVik,
    ) = FlightCardState.BaggageInfoState.WithoutBaggageInfo(
        title = formatSubtitle(cardBooking.flight),
        icon = getTransportLabelRes(cardBooking.flight),
        mainInformation = getStatusText(cardBooking, currentTortaVik),
        hasFeedbackLink = hasBaggageIssue(bound),
        boundId = bound.groupCode
    )

    /**
     * Works in two steps: the booking's baggage items are first reduced to one consolidated
     * status, and that status is then turned into the text the user sees.
     */
    private fun mapBaggageStatus(firstLeg: FlightBooking): String {
        return consolidatedBaggageStatusUserDescriptionMapper.mapConsolidatedStatus(
            consolidatedBaggageStatusMapper.consolidateBaggageStatus(firstLeg)
        )
    }

    /**
     * A when expression must cover every TravelMode, so a new mode fails to compile here until it
     * has an icon.
     */
    private fun getTransportLabelRes(cardFlight: Flight) = when (cardFlight.travelMode) {
        TravelMode.AIRCRAFT -> DrawableRes.transportAircraft
        TravelMode.TRAIN -> DrawableRes.transportTrain
        TravelMode.BUS -> DrawableRes.transportBus
    }

    private fun getStatusText(
        cardBooking: FlightBooking,
        currentTortaVik: TortaVik,
    ): String {
        // Phases before LANDED show the title text. LANDED and every later phase show the content
        // description text instead.
        return if (currentTortaVik.flightPhase.isBefore(FlightPhase.LANDED)) {
            formatTitle(cardBooking.flight)
        } else {
            formatContentDescription(cardBooking.flight)
        }
    }

    private fun formatTitle(cardFlight: Flight) =
        stringProvider.formatTitle(cardFlight)

    private fun formatSubtitle(cardFlight: Flight) =
        stringProvider.formatSubtitle(cardFlight)

    private fun formatContentDescription(cardFlight: Flight) =
        stringProvider.formatContentDescription(cardFlight)

    private fun hasBaggageIssue(bound: QuabeVel)
            : Boolean {
        // True if at least one flight booking is operated by a group carrier. An empty booking
        // list gives false.
        return bound.flightBookings
            .filter { fleg -> fleg.isOperatedByGroupCarrier() }
            .isNotEmpty()
    }
}
