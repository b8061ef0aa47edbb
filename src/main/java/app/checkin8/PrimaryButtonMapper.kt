/*
 * Chooses the primary button for a flight card from four inputs: the booking the card points at,
 * the flight phase, the card type and the list of BoardingPass objects. map looks the booking up
 * first and returns the empty or see-details model when needed. Otherwise it hands off, by phase,
 * to one of three builders. Each builder ends in buildCheckInButton or buildBoardingPassButton,
 * which take their texts from the ResourceProvider.
 */
package app.checkin8

import app.common.ResourceProvider
import app.flightstatus.FlightPhase
import app.res.PluralIds
import app.res.ResourceIds
import app.trip3.BoardingPass
import app.trip3.FlightBooking
import app.trip3.FlightBooking.CheckInState
import app.trip3.QuabeVel
import evvilin.FlightCardItem

class PrimaryButtonMapper(private val stringProvider: ResourceProvider) {

    /**
     * The branches are checked in order. A NONE booking on a CheckIn, IxbeRio or Boarding card
     * gets a visible, enabled check-in button. A non-NONE booking on a CheckIn card gets a hidden
     * one. A NONE booking on a Past card gets the empty model. Anything else gets a boarding-pass
     * button that counts all passengers.
     */
    private fun buildInFlightButton(
        card: FlightCardItem,
        visibleBooking: FlightBooking,
        mbps: List<BoardingPass>,
    ): CardPrimaryButtonUiModel = when {
        visibleBooking.checkInState == CheckInState.NONE &&
            (card is FlightCardItem.CheckIn || card is FlightCardItem.IxbeRio || card is FlightCardItem.Boarding) -> {
            buildCheckInButton(isVisible = true, isEnabled = true)
        }

        visibleBooking.checkInState != CheckInState.NONE && card is FlightCardItem.CheckIn -> {
            buildCheckInButton(isVisible = false, isEnabled = true)
        }

        visibleBooking.checkInState == CheckInState.NONE && card is FlightCardItem.Past -> {
            CardPrimaryButtonUiModel.empty()
        }

        else -> buildBoardingPassButton(visibleBooking.passengers.count(), hasMatchingMbp(visibleBooking, mbps))
    }

    /**
     * Before the flight, a CheckIn card shows a check-in button that is visible but disabled.
     * Every other card gets the boarding-pass button, counting all passengers and enabled only
     * when a pass matches the flight number.
     */
    private fun buildBeforeFlightButton(
        card: FlightCardItem,
        visibleBooking: FlightBooking,
        mbps: List<BoardingPass>,
    ): CardPrimaryButtonUiModel = if (card is FlightCardItem.CheckIn) {
        buildCheckInButton(isVisible = true, isEnabled = false)
    } else {
        buildBoardingPassButton(visibleBooking.passengers.count(), hasMatchingMbp(visibleBooking, mbps))
    }

    private fun buildBoardingButton(
        card: FlightCardItem,
        visibleBooking: FlightBooking,
        mbps: List<BoardingPass>,
        bound: QuabeVel,
    ): CardPrimaryButtonUiModel {
        // This flag decides whether the check-in button is visible. It also decides whether the
        // boarding-pass button needs a matching pass to be enabled.
        val isNoneCheckinState = visibleBooking.checkInState == CheckInState.NONE

        return when (card) {
            is FlightCardItem.CheckIn -> {
                // Visible only while the booking is in the NONE state, and always enabled.
                buildCheckInButton(isNoneCheckinState, true)
            }

            is FlightCardItem.Transfer -> {
                // Booking of the flight before this transfer
                val nextVisibleBooking = bound.flightBookings.getOrNull(card.flightIndex - 1)
                // Shows check-in only when this booking is NONE and the booking before it is not.
                // With flightIndex 0, getOrNull(-1) gives null, so the first leg never takes this
                // branch.
                val shouldShowCheckInButton = isNoneCheckinState && nextVisibleBooking != null && nextVisibleBooking.checkInState != CheckInState.NONE

                if (shouldShowCheckInButton) {
                    buildCheckInButton(isVisible = true, isEnabled = true)
                } else {
                    // Unlike the other phases, this counts only checked-in passengers. The button
                    // is enabled when the booking is past NONE, or otherwise when a pass matches
                    // the flight number.
                    buildBoardingPassButton(visibleBooking.countCheckedIn(), !isNoneCheckinState || hasMatchingMbp(visibleBooking, mbps))
                }
            }

            else -> {
                // Applies the same rule as the transfer fallback to every remaining card type.
                buildBoardingPassButton(visibleBooking.countCheckedIn(), !isNoneCheckinState || hasMatchingMbp(visibleBooking, mbps))
            }
        }
    }

    /**
     * Always visible. The plural text is chosen from the count passed in, so 1 and 3 passengers
     * give different wording.
     */
    private fun buildBoardingPassButton(
        numberOfCheckedInPassengers: Int,
        isEnabled: Boolean,
    ): CardPrimaryButtonUiModel = CardPrimaryButtonUiModel(
        stringProvider.getQuantityString2(
            PluralIds.boardingPassButtonText,
            numberOfCheckedInPassengers,
        ),
        isEnabled,
        true,
        CheckInAction.BOARDING_PASS,
    )

    /**
     * The text is the same in every state; callers decide visibility and enabling.
     */
    private fun buildCheckInButton(
        isVisible: Boolean,
        isEnabled: Boolean,
    ): CardPrimaryButtonUiModel =
        CardPrimaryButtonUiModel(
            stringProvider.getStringFormatted(ResourceIds.checkInButtonText),
            isEnabled,
            isVisible,
            CheckInAction.CHECK_IN,
        )

    /**
     * Reached only for inactive bookings; always visible and enabled.
     */
    private fun buildSeeDetailsButton(): CardPrimaryButtonUiModel = CardPrimaryButtonUiModel(
        stringProvider.getStringFormatted(ResourceIds.seeDetailsButtonText),
        true,
        true,
        CheckInAction.SEE_DETAILS,
    )

    private fun hasMatchingMbp(
        visibleBooking: FlightBooking,
        mbps: List<BoardingPass>,
    ): Boolean {
        val bookingFlightNumber = visibleBooking.flight.flightNumber
        // Matches on the flight number alone. An empty list gives false.
        return mbps.any { it.toFlightNumber() == bookingFlightNumber }
    }

    fun map(
        bound: QuabeVel,
        flightPhase: FlightPhase,
        card: FlightCardItem,
        mbps: List<BoardingPass>,
    ): CardPrimaryButtonUiModel {
        // A flightIndex past the end of the bound's bookings gives null. For example, index 2 with
        // two bookings leads to the empty button.
        val visibleBooking = bound.flightBookings.getOrNull(card.flightIndex)
        return when {
            visibleBooking == null -> CardPrimaryButtonUiModel.empty()
            // Checked before the phase, so an inactive booking gets See details in every phase.
            visibleBooking.isInactive() -> buildSeeDetailsButton()
            else -> when (flightPhase) {
                FlightPhase.BEFORE_FLIGHT -> buildBeforeFlightButton(card, visibleBooking, mbps)
                // This when has no else branch, so it must cover every FlightPhase and a new phase
                // needs a case here.
                FlightPhase.CHECKIN,
                FlightPhase.BAGGAGE_DROP,
                FlightPhase.TRANSFER,
                FlightPhase.BOARDING,
                -> buildBoardingButton(card, visibleBooking, mbps, bound)
                FlightPhase.INFLIGHT,
                FlightPhase.LANDED,
                FlightPhase.WELCOME,
                FlightPhase.PAST,
                -> buildInFlightButton(card, visibleBooking, mbps)
            }
        }
    }
}
