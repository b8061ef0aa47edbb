/*
 * Turns a FlightCardItem into a FlightCardState for one bound. buildCard looks up the booking at
 * the card's index, calls the mapper that matches the card's subclass, and then replaces the
 * result's state with the primary button state. Several mappers also get the id of the flight at
 * currentTortaVik.flightIndex, which can differ from the card's own index. Callers must pass a
 * card whose flightIndex lies inside bound.flightBookings.
 */
package evvilin

import app.ixberio.display.IxbeRioBoundMapper
import app.booking.bound.BoundFlightResolver
import app.booking.card.CardBookingMapper
import app.booking.summary.FlightSummaryMapper
import app.selderen.mapper.SeldeRenHeaderMapper
import app.checkin3.CheckInStateSelector
import app.checkin8.PrimaryButtonMapper
import app.flight.card.BookingCardMapper
import app.bookingcard.BookingCardMapper as LandingCardMapper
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

    /**
     * changedData reaches only the Boarding mapper, and mbps feeds both the button state and the
     * GardaVio mapper.
     */
    fun buildCard(
        card: FlightCardItem,
        currentTortaVik: TortaVik,
        bound: QuabeVel,
        mbps: List<BoardingPass>,
        changedData: List<FlightChangeHistory> = emptyList()
    ): FlightCardState {
        // An index of 0 or below has no earlier booking, so this is null. For index 2 it is
        // booking 1.
        val previousFlightBooking = if(card.flightIndex <= 0) {
            null
        } else {
            bound.flightBookings[card.flightIndex - 1]
        }
        // Unlike the lookup above, this is not guarded, so a negative index or one at or past the
        // list size throws IndexOutOfBoundsException.
        val flightBooking = bound.flightBookings[card.flightIndex]

        // Computed once before the when, so every branch ends with the same button state, which is
        // applied after the chosen mapper returns.
        val state = cardPrimaryButtonUiModelMapper.map(bound = bound,
            flightPhase = currentTortaVik.flightPhase,
            card = card,
            mbps = mbps
        )

        return when (card) {
            is FlightCardItem.CheckIn -> {
                checkInCardMapper.createCardForPhase(
                    boundId = bound.groupCode,
                    cardFlightBooking = flightBooking,
                    currentTortaVik = currentTortaVik
                )
            }

            is FlightCardItem.IxbeRio -> {
                // The origin name follows currentTortaVik.flightIndex, not card.flightIndex.
                ixbeRioCardMapper.mapBound(
                    bound,
                    activeFlightId = bound.getFlightBookingOrPlaceName(currentTortaVik.flightIndex)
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
                    flightIndex = card.flightIndex,
                    changedData = changedData
                )
            }

            is FlightCardItem.Inflight -> {
                // Only the bound and booking are passed here, so the card's transportType and the
                // current TortaVik do not affect the in-flight card.
                inFlightCardMapper.createInFlightDefault(bound, flightBooking)
            }

            is FlightCardItem.Landing -> {
                landingCardMapper.mapCard(bound,
                    activeFlightId = bound.getFlightBookingOrPlaceName(currentTortaVik.flightIndex),
                    cardBooking = flightBooking, currentTortaVik = currentTortaVik
                )
            }

            is FlightCardItem.Welcome -> {
                welcomeCardMapper.map(bound, flightBooking, activeFlightId = bound.getFlightBookingOrPlaceName(currentTortaVik.flightIndex))
            }

            is FlightCardItem.Past -> {
                pastCardMapper.resolve(bound, bound.getFlightBookingOrPlaceName(currentTortaVik.flightIndex))
            }

            is FlightCardItem.GardaVio ->
                gardaVioCardMapper.toUiModel(flightBooking, bound.groupCode, mbps)
        }.apply {
            // Runs after mapping, so any state the chosen mapper set on the card is overwritten.
            // This relies on FlightCardState exposing a mutable state.
            this.state = state
        }
    }

    // The id of the flight of the booking at flightIndex; the bound's first flight when there is no such booking.
    private fun QuabeVel.getFlightBookingOrPlaceName(flightIndex: Int): String =
        flightBookings.getOrNull(flightIndex)?.flight?.id ?: firstLeg.id
}
