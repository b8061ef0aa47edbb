/*
 * Chooses which check-in card to build for a flight booking from two inputs: the flight phase
 * carried by the TortaVik and how many passengers are already checked in. createCardForPhase is
 * the only public entry point. Before the flight it asks the time card factory, from check-in
 * through boarding it goes to selectCheckInCard, and from inflight onwards to selectClosedCard.
 * The injected factories only build cards, and all of the selection lives here.
 */
package app.checkin3

import app.checkin4.CheckInBannerFactory
import app.checkin4.CheckInCardFactory
import app.checkin4.CheckInCardPromptFactory
import app.checkin4.CheckInCardStatusFactory
import app.checkin4.CheckInTimeCardFactory
import evvilin.FlightCardState
import app.flightstatus.FlightPhase
import app.trip3.Flight
import app.trip3.FlightBooking
import quabevel.TortaVik

/**
 * Creates the check-in card of a flight booking for the current phase of its bound.
 */

class CheckInStateSelector(
  private val checkInUpcomingFactory: CheckInTimeCardFactory,
  private val checkInAvailableFactory: CheckInCardFactory,
  private val checkInSuccessfulFactory: CheckInCardPromptFactory,
  private val checkInFinishedFactory: CheckInCardStatusFactory,
  private val checkInClosedFactory: CheckInBannerFactory
) {

  /**
   * Used while check-in is possible. With nobody checked in it builds the open card, with some
   * checked in the closed card from the same factory, and with everyone checked in a prompt card.
   */
  private fun selectCheckInCard(
    boundId: String,
    flightId: String,
    checkedInPassengers: FlightBooking.CheckInState,
    cardFlightBooking: FlightBooking
  ): FlightCardState.CheckInCard = when (checkedInPassengers) {
    FlightBooking.CheckInState.NONE -> checkInAvailableFactory.createOpenCheckInCard(
      boundId,
      flightId,
      cardFlightBooking
    )

    FlightBooking.CheckInState.SOME -> checkInAvailableFactory.createClosedCheckInCard(
      boundId,
      flightId,
      cardFlightBooking
    )

    FlightBooking.CheckInState.ALL -> checkInSuccessfulFactory.createPromptCard(
      boundId,
      flightId,
      cardFlightBooking
    )
  }

  /**
   * Used once the flight has left. No check-ins give the standard banner, partial check-in gives
   * the alternate banner, and full check-in gives a status card. None of these factories receives
   * the flight id.
   */
  private fun selectClosedCard(
    boundId: String,
    checkedInPassengers: FlightBooking.CheckInState,
    cardFlightBooking: FlightBooking
  ): FlightCardState.CheckInCard = when (checkedInPassengers) {
    FlightBooking.CheckInState.NONE -> checkInClosedFactory.createCheckInBanner(
      boundId,
      cardFlightBooking
    )

    FlightBooking.CheckInState.SOME -> checkInClosedFactory.createAlternateCheckInBanner(
      boundId,
      cardFlightBooking
    )

    FlightBooking.CheckInState.ALL -> checkInFinishedFactory.createStatusCard(
      boundId,
      cardFlightBooking
    )
  }

  private fun createFlightCard(
    boundId: String,
    flightId: String,
    cardFlight: Flight,
    cardFlightBooking: FlightBooking,
  ) = checkInUpcomingFactory
    .createTimeCard(
      boundId,
      flightId,
      cardFlight,
      cardFlightBooking
    )

  fun createCardForPhase(
    boundId: String,
    cardFlightBooking: FlightBooking,
    currentTortaVik: TortaVik
  ): FlightCardState {

    val cardFlight = cardFlightBooking.flight
    val checkedInPassengers = cardFlightBooking.checkInState
    val flightId = cardFlight.flightId

    // The when has no else branch, so a new FlightPhase value will not compile until it is mapped
    // here. Example: phase BOARDING with checkInState ALL leads to createPromptCard.
    return when (currentTortaVik.flightPhase) {
      FlightPhase.BEFORE_FLIGHT -> createFlightCard(
        boundId,
        flightId,
        cardFlight,
        cardFlightBooking
      )

      FlightPhase.CHECKIN, FlightPhase.BAGGAGE_DROP,
      FlightPhase.TRANSFER, FlightPhase.BOARDING -> selectCheckInCard(
        boundId,
        flightId,
        checkedInPassengers,
        cardFlightBooking
      )

      FlightPhase.INFLIGHT, FlightPhase.LANDED,
      FlightPhase.WELCOME, FlightPhase.PAST -> selectClosedCard(
        boundId,
        checkedInPassengers,
        cardFlightBooking
      )
    }
  }
}
