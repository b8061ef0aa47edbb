/*
 * Holds a bag's latest status, flight number and destination airport code, any of which may be
 * null.
 */
package app.flightstatus.baggage

import app.defaults.RuntimeConfig
import app.flightstatus3.BaggageStatus

data class CurrentBaggageStatus(
		val status: BaggageStatus?,
		val flightNumber: String?,
		val destinationAirportIataCode: String?
) {
	// Identifying fields are masked unless debugging is enabled
	override fun toString(): String {
		// Unlike Baggage, the masked form also hides the status and labels the airport field
		// destinationAirport.
		return if (RuntimeConfig.debugEnabled) {
			"CurrentBaggageStatus(status=$status, flightNumber=$flightNumber, destinationAirportIataCode=$destinationAirportIataCode)"
		} else {
			"CurrentBaggageStatus(status=█████, flightNumber=█████, destinationAirport=█████)"
		}
	}
}
