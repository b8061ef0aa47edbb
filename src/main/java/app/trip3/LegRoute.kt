package app.trip3

import airport2.Airport

/**
 * Where a leg goes, by city: [title] names the departure city (the city the leg's previous,
 * inbound flight arrives in; GUESS), [destination] the arrival city.
 */
class LegRoute(
    private val departureAirport: Airport,
    private val arrivalAirport: Airport,
) {
    val title: String
        get() = departureAirport.cityName

    val destination: String
        get() = arrivalAirport.cityName
}
