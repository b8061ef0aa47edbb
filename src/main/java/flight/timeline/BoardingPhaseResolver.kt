/*
 * Works out a flight's boarding phase from the current time and its process status, checking for a
 * null flight, then the departure time, then the boarding state, in that order.
 */
package flight.timeline

import app.flightstatus3.FlightEvent
import app.trip3.Flight
import datetime.DateProvider

class BoardingPhaseResolver(
  private val currentDateTimeProvider: DateProvider
) {

  private fun isBoardingOpen(
    processStatus: FlightEvent?,
  ): Boolean {
    return processStatus?.code?.let {
      // Any event code at or above boarding open counts, and a null status or code gives false.
      it >= FlightEvent.BOARDING_OPEN.code
    } ?: false
  }

  /**
   * Resolves the [BoardingPhase] of the given flight.
   */
  fun phaseOf(flight: Flight?): BoardingPhase {
    val now = currentDateTimeProvider.now
    return when {
      flight == null -> BoardingPhase.UNKNOWN
      now.isAfter(flight.departure.time) -> BoardingPhase.IN_FLIGHT
      isBoardingOpen(flight.processStatus) -> BoardingPhase.BOARDING
      else -> BoardingPhase.PRIOR_BOARDING
    }
  }
}
