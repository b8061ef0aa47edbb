/*
 * Turns a FlightBooking into one of three FlightCardState.BoardingState cards. toCardModel picks
 * the card by checking two things in order: first whether the booking lacks a departure time,
 * terminal, gate and seat, then whether the flight is delayed or cancelled. Each builder fills its
 * fields through FlightCardText, LannetixConfigMapper and BannerFactory. All three builders share
 * the title, icon, disclaimer, lannetix and banner logic, and the two richer cards pass
 * changedData through as highlightItems. The class keeps no state beyond its three collaborators,
 * so calls don't depend on order.
 */
package app.flight.card

import app.cardbanner.theme.Notice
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
     * The order of checks matters. The no-info test runs first, so a cancelled flight with no
     * time, terminal, gate or seat still gets the NoDataAvailable card, with no status message. On
     * that path changedData is dropped.
     */
    fun toCardModel(
        cardFlightBooking: FlightBooking,
        flightIndex: Int,
        changedData: List<FlightChangeHistory>
    ): FlightCardState.BoardingState {
        return if (hasNoExtraInfo(cardFlightBooking)) {
            buildSimpleCard(cardFlightBooking, flightIndex)
        } else if (isChangedFlight(cardFlightBooking)) {
            buildChangedCard(cardFlightBooking, flightIndex, changedData)
        } else {
            buildDetailedCard(cardFlightBooking, flightIndex, changedData)
        }
    }

    // True when neither a departure time, terminal, gate nor any seat is known.
    private fun hasNoExtraInfo(booking: FlightBooking): Boolean {
        // Here carrierName holds the departure terminal and flightNumber holds the gate, and only
        // their blankness is tested.
        val carrierName = booking.flight.departureEvent.terminal
        val flightNumber = booking.flight.departureEvent.gate
        // A seat counts only when it is non-null and non-blank, so passengers whose seats are null
        // or all spaces give hasSeats false.
        val hasSeats = booking.passengers
            .map { it.seat }
            .filter { !it.isNullOrBlank() }
            .isNotEmpty()

        // All four must be missing. A terminal alone, say, makes the card non-simple.
        return booking.flight.departureTime == null &&
                carrierName.isNullOrBlank() &&
                flightNumber.isNullOrBlank() &&
                !hasSeats
    }

    /**
     * Either delayed or cancelled is enough. When both hold, getStatusLabel later shows the
     * cancelled text.
     */
    private fun isChangedFlight(booking: FlightBooking): Boolean =
        booking.flight.isDelayed ||
                booking.flight.isCancelled()

    /**
     * Reached only when hasNoExtraInfo is true, so a travel-mode description stands in place of
     * the time, terminal, gate and seat fields.
     */
    private fun buildSimpleCard(
        cardFlightBooking: FlightBooking,
        flightIndex: Int
    ): FlightCardState.BoardingState.NoDataAvailable {
        val cardFlight = cardFlightBooking.flight

        return FlightCardState.BoardingState.NoDataAvailable(
            title = getFlightTitle(cardFlight, flightIndex),
            icon = getTransportLabelRes(cardFlight),
            mainInformation = stringProvider.getTransportTypeDescription(cardFlight.travelMode),
            hasDisclaimer = cardFlight.isCodeshare == true,
            disclaimerLabel = stringProvider.getTransportTypeLabel(cardFlight.travelMode),
            transportType = cardFlight.travelMode,
            lannetix = lannetixMapper.map(cardFlight),
            cardBannerUiModel = cardBannerUiModelFactory.createBookingBanner(cardFlightBooking) ?: Notice.None
        )
    }

    /**
     * Reached when some departure detail or seat exists and the flight is neither delayed nor
     * cancelled. Since a seat alone can lead here, the time text falls back to the empty resource
     * when departureTime is null.
     */
    private fun buildDetailedCard(
        cardFlightBooking: FlightBooking,
        flightIndex: Int,
        changedData: List<FlightChangeHistory>
    ): FlightCardState.BoardingState.CardWithTime {
        val cardFlight = cardFlightBooking.flight

        // The terminal and gate slots come from getCarrierName and getFlightNumber, which read the
        // departure terminal and gate. boardingGroup joins the distinct boarding groups, seat
        // joins the seat values, and comparing isCodeshare to true treats null as false.
        return FlightCardState.BoardingState.CardWithTime(
            title = getFlightTitle(cardFlight, flightIndex),
            icon = getTransportLabelRes(cardFlight),
            time = stringProvider.getDepartureTimeText(cardFlight),
            terminal = stringProvider.getCarrierName(cardFlight),
            gate = stringProvider.getFlightNumber(cardFlight),
            boardingGroup = stringProvider.joinPassengerNames(cardFlightBooking.passengers),
            boardingGroupLabel = stringProvider.formatUniquePassengerCount(cardFlightBooking.passengers),
            seat = stringProvider.joinContactNames(cardFlightBooking),
            seatLabel = stringProvider.getPassengerCountText(cardFlightBooking.passengers),
            hasDisclaimer = cardFlight.isCodeshare == true,
            disclaimerLabel = stringProvider.getTransportTypeLabel(cardFlight.travelMode),
            transportType = cardFlight.travelMode,
            lannetix = lannetixMapper.map(cardFlight),
            cardBannerUiModel = cardBannerUiModelFactory.createBookingBanner(cardFlightBooking) ?: Notice.None,
            highlightItems = changedData
        )
    }

    private fun buildChangedCard(
        cardFlightBooking: FlightBooking,
        flightIndex: Int,
        changedData: List<FlightChangeHistory>
    ): FlightCardState.BoardingState.CardWithMessage {
        val cardFlight = cardFlightBooking.flight

        // mainInformation carries the cancelled or delayed status text in place of a departure
        // time. The other fields match CardWithTime, and a null banner from the factory becomes
        // Notice.None here as in every builder.
        return FlightCardState.BoardingState.CardWithMessage(
            title = getFlightTitle(cardFlight, flightIndex),
            icon = getTransportLabelRes(cardFlight),
            mainInformation = stringProvider.getStatusLabel(cardFlight),
            terminal = stringProvider.getCarrierName(cardFlight),
            gate = stringProvider.getFlightNumber(cardFlight),
            seat = stringProvider.joinContactNames(cardFlightBooking),
            seatLabel = stringProvider.getPassengerCountText(cardFlightBooking.passengers),
            boardingGroup = stringProvider.joinPassengerNames(cardFlightBooking.passengers),
            boardingGroupLabel = stringProvider.formatUniquePassengerCount(cardFlightBooking.passengers),
            hasDisclaimer = cardFlight.isCodeshare == true,
            disclaimerLabel = stringProvider.getTransportTypeLabel(cardFlight.travelMode),
            transportType = cardFlight.travelMode,
            lannetix = lannetixMapper.map(cardFlight),
            cardBannerUiModel = cardBannerUiModelFactory.createBookingBanner(cardFlightBooking) ?: Notice.None,
            highlightItems = changedData
        )
    }

    /**
     * The when over TravelMode has no else branch, so adding a TravelMode constant stops this from
     * compiling until a drawable is mapped.
     */
    private fun getTransportLabelRes(cardFlight: Flight): Int =
        when (cardFlight.travelMode) {
            TravelMode.AIRCRAFT -> DrawableRes.aircraft
            TravelMode.TRAIN -> DrawableRes.train
            TravelMode.BUS -> DrawableRes.bus
        }

    /**
     * Index 0 gets the unknown label, and every other index gets the route label, negatives
     * included. For example, index 2 gives getRouteLabel(cardFlight), which formats the
     * destination.
     */
    private fun getFlightTitle(cardFlight: Flight, flightIndex: Int): String =
        if (flightIndex == 0) {
            stringProvider.getUnknownLabel()
        } else {
            stringProvider.getRouteLabel(cardFlight)
        }
}
