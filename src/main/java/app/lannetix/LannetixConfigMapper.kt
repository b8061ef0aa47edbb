/*
 * Builds the onboard-services config from a flight. A null url becomes an empty string, and each
 * show flag is false when its url is null or blank.
 */
package app.lannetix

import app.trip3.Flight

class LannetixConfigMapper {

    fun map(flight: Flight) = Lannetix(
        showInflightEntertainment = !flight.inflightEntertainmentUrl.isNullOrBlank(),
        inflightEntertainmentUrl = flight.inflightEntertainmentUrl ?: "",
        showOnBoardWifi = !flight.onBoardWifiUrl.isNullOrBlank(),
        onBoardWifiUrl = flight.onBoardWifiUrl ?: "",
        operatingAirlineForTracking = flight.operatingCarrier.iataCode.uppercase()
    )
}
