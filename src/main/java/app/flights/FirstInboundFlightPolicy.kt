/*
 * Returns true only when the airport's galteNixTimeAvailable service flag is set, the flight is
 * first inbound, and its phase precedes INFLIGHT.
 */
package app.flights

import airport2.Airport
import app.flightstatus.FlightPhase

class FirstInboundFlightPolicy {

  fun isFirstFlightInflight(
    airport: Airport,
    flightPhase: FlightPhase,
    isFirstFlightInBound: Boolean
  ): Boolean {
    return airport
        .services
        .galteNixTimeAvailable && isFirstFlightInBound && flightPhase.isBefore(FlightPhase.INFLIGHT)
  }
}
