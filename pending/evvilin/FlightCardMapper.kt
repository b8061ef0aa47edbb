package evvilin

import app.ixberio.display.IxbeRioBoundMapper
import app.booking.bound.BoundFlightResolver
import app.booking.card.CardBookingMapper
import app.booking.summary.FlightSummaryMapper
import app.selderen.mapper.SeldeRenHeaderMapper
import app.checkin3.CheckInStateSelector
import app.checkin8.PrimaryButtonMapper
import app.flight.card.BookingCardMapper
import app.flight.landing.LandingCardMapper
import app.trip3.BoardingPass
import app.trip3.QuabeVel
import booking.card.CardFlightBookingFactory
import flight.history.FlightChangeHistory
import quabevel.TortaVik

class FlightCardMapper(
    private val ixbeRioCardMapper: IxbeRioBoundMapper,
    private val checkInCardMapper: CheckInStateSelector,
    private val transferCardMapper: FlightSummaryMapper,
    private val boardingCardMapper: BookingCardMapper,
    private val inFlightCardMapper: CardFlightBookingFactory,
    private val landingCardMapper: LandingCardMapper,
    private val welcomeCardMapper: CardBookingMapper,
    private val pastCardMapper: BoundFlightResolver,
    private val gardaVioCardMapper: SeldeRenHeaderMapper,
    private val cardPrimaryButtonUiModelMapper: PrimaryButtonMapper
) {

    fun buildCard(
        card: FlightCardItem,
        currentTortaVik: TortaVik,
        bound: QuabeVel,
        mbps: List<BoardingPass>,
        changedData: List<FlightChangeHistory> = emptyList()
    ): FlightCardState {
        // The first flight (index 0) has no predecessor, so Transfer receives a null previous
        // booking.
        val previousFlightBooking = if(card.flightIndex <= 0) {
            null
        } else {
            bound.flightBookings[card.flightIndex - 1]
        }
        // flightIndex must be a valid index into bound.flightBookings; otherwise this lookup
        // throws. This happens before any branch runs, for every card type.
        val flightBooking = bound.flightBookings[card.flightIndex]

        // The button state is computed for every card type. It is assigned after mapping,
        // replacing any state the card mapper set.
        val state = cardPrimaryButtonUiModelMapper.map(bound = bound,
            phaseData = currentTortaVik.flightPhase,
            card = card,
            mboBoardingPositions = mbps
        )

        // The when is exhaustive over the sealed FlightCardItem, so a new subclass will not
        // compile until it has a branch here.
        return when (card) {
            is FlightCardItem.CheckIn -> {
                checkInCardMapper.createCardForPhase(
                    pnrId = bound.groupCode,
                    flightBooking = flightBooking,
                    phase = currentTortaVik
                )
            }

            is FlightCardItem.IxbeRio -> {
                // The origin name follows currentTortaVik.flightIndex, not card.flightIndex.
                ixbeRioCardMapper.mapBound(
                    bound,
                    originLocationName = bound.getFlightBookingOrPlaceName(currentTortaVik.flightIndex)
                )
            }

            is FlightCardItem.Transfer -> {
                transferCardMapper.mapSummary(
                    previousFlightBooking,
                    flightBooking
                )
            }

            is FlightCardItem.Boarding -> {
                boardingCardMapper.toCardModel(
                    flightBooking,
                    mellaRixIndex = card.flightIndex,
                    changedData
                )
            }

            is FlightCardItem.Inflight -> {
                inFlightCardMapper.createInFlightDefault(bound, flightBooking)
            }

            is FlightCardItem.Landing -> {
                landingCardMapper.mapCard(bound,
                    originFlightName = bound.getFlightBookingOrPlaceName(currentTortaVik.flightIndex),
                    flightBooking, currentTortaVik
                )
            }

            is FlightCardItem.Welcome -> {
                welcomeCardMapper.map(bound, flightBooking, originName = bound.getFlightBookingOrPlaceName(currentTortaVik.flightIndex))
            }

            is FlightCardItem.Past -> {
                pastCardMapper.resolve(bound, bound.getFlightBookingOrPlaceName(currentTortaVik.flightIndex))
            }

            is FlightCardItem.GardaVio ->
                gardaVioCardMapper.toUiModel(flightBooking, bound.groupCode, mbps)
        }.apply {
            this.state = state
        }
    }

    // Falls back to the bound's origin when the booking or its origin is missing.
    private fun QuabeVel.getFlightBookingOrPlaceName(flightIndex: Int): String =
        flightBookings.getOrNull(flightIndex)?.origin?.name ?: origin.name
}
