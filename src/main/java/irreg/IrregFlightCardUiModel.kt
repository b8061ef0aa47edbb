/*
 * Flight card data: airport and flight info with airline codes and flight numbers.
 */
package irreg

import airportinfo.AirportInfoUiModel
import ui.flightinfo.FlightInfoUiModel

data class IrregFlightCardUiModel(
    val boundId: String,
    val airportInfoUiModel: AirportInfoUiModel,
    val flightInfoUiModel: FlightInfoUiModel,
    val flightNumber: String,
    val airlineIataCodeForLogo: String?,
    val airlineIataCode: String,
    val operatingAirlineText: String,
    val operatingFlightNumber: String?
) {
    /**
     * Read once from flightInfoUiModel at construction; body properties stay outside equals and
     * copy.
     */
    val origin = flightInfoUiModel.departureIataCode
    val destination = flightInfoUiModel.arrivalIataCode
}
