package app.flight.card

import app.lannetix.LannetixConfigMapper
import app.res.BannerFactory
import app.res.DrawableRes
import app.trip3.Flight
import app.trip3.FlightBooking
import app.trip3.TravelMode
import flight.history.FlightChangeHistory
import evvilin.FlightCardState

class BookingCardMapper(
    private val stringProvider: FlightCardText,
    private val cardBannerUiModelFactory: BannerFactory,
    private val lannetixMapper: LannetixConfigMapper
) {

    /**
     * Order matters: a delayed or cancelled flight with no time, carrier or seats still gets a
     * Simple card, because the no-info check runs first.
     */
    fun toCardModel(
        cardFlightBooking: FlightBooking,
        flightIndex: Int,
        changedData: List<FlightChangeHistory>
    ): FlightCardState.Card {
        return if (hasNoExtraInfo(cardFlightBooking)) {
            buildSimpleCard(cardFlightBooking, flightIndex)
        } else if (isChangedFlight(cardFlightBooking)) {
            // Changed wins over Detailed, so any delayed or cancelled flight with some info shows
            // its status text in place of a departure time.
            buildChangedCard(cardFlightBooking, flightIndex, changedData)
        } else {
            buildDetailedCard(cardFlightBooking, flightIndex, changedData)
        }
    }

    // True when neither a departure time, carrier details nor any seat is known.
    private fun hasNoExtraInfo(booking: FlightBooking): Boolean {
        val carrierName = booking.flight.carrier.name
        val flightNumber = booking.flight.carrier.number
        // Null and blank seats both count as no seat; a single non-blank seat is enough to leave
        // the simple path.
        val hasSeats = booking.passengers
            .map { it.seat }
            .filter { !it.isNullOrBlank() }
            .isNotEmpty()

        // All four must be missing. A carrier name alone, say, makes the card non-simple.
        return booking.flight.departureTime == null &&
                carrierName.isNullOrBlank() &&
                flightNumber.isNullOrBlank() &&
                !hasSeats
    }

    /**
     * Either flag alone is enough; the text shown for each is chosen in getStatusLabel, where
     * cancelled takes precedence.
     */
    private fun isChangedFlight(booking: FlightBooking): Boolean =
        booking.flight.isDelayed ||
                booking.flight.isCancelled

    /**
     * Carries no time, carrier, number or passenger fields, and the change history is dropped
     * here.
     */
    private fun buildSimpleCard(
        cardFlightBooking: FlightBooking,
        flightIndex: Int
    ): FlightCardState.Card.Simple {
        val cardFlight = cardFlightBooking.flight

        return FlightCardState.Card.Simple(
            title = getFlightTitle(cardFlight, flightIndex),
            flightIconRes = getTransportLabelRes(cardFlight),
            flightTypeName = stringProvider.getTransportTypeDescription(cardFlight.travelMode),
            isCodeshare = cardFlight.isCodeshare == true,
            codeshareInfo = stringProvider.getTransportTypeLabel(cardFlight.travelMode),
            travelMode = cardFlight.travelMode,
            lannetixConfig = lannetixMapper.map(cardFlight),
            cardBannerUiModel = cardBannerUiModelFactory.createBookingBanner(cardFlightBooking)
        )
    }

    private fun buildDetailedCard(
        cardFlightBooking: FlightBooking,
        flightIndex: Int,
        changedData: List<FlightChangeHistory>
    ): FlightCardState.Card.Detailed {
        val cardFlight = cardFlightBooking.flight

        return FlightCardState.Card.Detailed(
            title = getFlightTitle(cardFlight, flightIndex),
            flightIconRes = getTransportLabelRes(cardFlight),
            flightTime = stringProvider.getDepartureTimeText(cardFlight),
            flightCarrierName = stringProvider.getCarrierName(cardFlight),
            flightNumber = stringProvider.getFlightNumber(cardFlight),
            userNameOnFlight = stringProvider.joinPassengerNames(cardFlightBooking.passengers),
            userCountOnFlight = stringProvider.formatUniquePassengerCount(cardFlightBooking.passengers),
            userSeatOnFlight = stringProvider.joinContactNames(cardFlightBooking),
            userSeatOnFlightCount = stringProvider.getPassengerCountText(cardFlightBooking.passengers),
            isCodeshare = cardFlight.isCodeshare == true,
            codeshareInfo = stringProvider.getTransportTypeLabel(cardFlight.travelMode),
            travelMode = cardFlight.travelMode,
            lannetixConfig = lannetixMapper.map(cardFlight),
            cardBannerUiModel = cardBannerUiModelFactory.createBookingBanner(cardFlightBooking),
            changedData = changedData
        )
    }

    /**
     * Same passenger and carrier fields as the detailed card, but the time slot holds the status
     * label from getStatusLabel.
     */
    private fun buildChangedCard(
        cardFlightBooking: FlightBooking,
        flightIndex: Int,
        changedData: List<FlightChangeHistory>
    ): FlightCardState.Card.Changed {
        val cardFlight = cardFlightBooking.flight

        return FlightCardState.Card.Changed(
            title = getFlightTitle(cardFlight, flightIndex),
            flightIconRes = getTransportLabelRes(cardFlight),
            flightTimeText = stringProvider.getStatusLabel(cardFlight),
            flightCarrierName = stringProvider.getCarrierName(cardFlight),
            flightNumber = stringProvider.getFlightNumber(cardFlight),
            userSeatOnFlight = stringProvider.joinContactNames(cardFlightBooking),
            userSeatOnFlightCount = stringProvider.getPassengerCountText(cardFlightBooking.passengers),
            userNameOnFlight = stringProvider.joinPassengerNames(cardFlightBooking.passengers),
            userCountOnFlight = stringProvider.formatUniquePassengerCount(cardFlightBooking.passengers),
            isCodeshare = cardFlight.isCodeshare == true,
            codeshareInfo = stringProvider.getTransportTypeLabel(cardFlight.travelMode),
            travelMode = cardFlight.travelMode,
            lannetixConfig = lannetixMapper.map(cardFlight),
            cardBannerUiModel = cardBannerUiModelFactory.createBookingBanner(cardFlightBooking),
            changedData = changedData
        )
    }

    /**
     * The when is exhaustive over TravelMode without an else, so adding a mode fails compilation
     * until it gets a drawable here.
     */
    private fun getTransportLabelRes(cardFlight: Flight): Int =
        when (cardFlight.travelMode) {
            TravelMode.AIRCRAFT -> DrawableRes.aircraft
            TravelMode.TRAIN -> DrawableRes.train
            TravelMode.BUS -> DrawableRes.bus
        }

    /**
     * Index 0 always gets the unknown label, whatever the route; every other index shows the
     * destination.
     */
    private fun getFlightTitle(cardFlight: Flight, flightIndex: Int): String =
        if (flightIndex == 0) {
            stringProvider.getUnknownLabel()
        } else {
            stringProvider.getRouteLabel(cardFlight)
        }
}
