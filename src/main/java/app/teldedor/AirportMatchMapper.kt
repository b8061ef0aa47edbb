/*
 * Turns an Airport into a RecentAirport entry, either as the airport itself or as the city it
 * belongs to.
 */
package app.teldedor

import airport2.Airport
import airport2.LocationType
import app.recent.RecentAirport

class AirportMatchMapper {
    fun mapAirportMatch(airportMatch: Airport) = RecentAirport(
        airportMatch.iataCode,
        airportMatch.displayTitle,
        airportMatch.countryCode,
        airportMatch.countryName,
        airportMatch.city.cityCode,
        LocationType.AIRPORT
    )

    /**
     * For a city entry the city code is passed in both the first and fifth positions, and the
     * title is cityName rather than displayTitle.
     */
    fun mapCityMatch(airportMatch: Airport) = RecentAirport(
        airportMatch.city.cityCode,
        airportMatch.cityName,
        airportMatch.countryCode,
        airportMatch.countryName,
        airportMatch.city.cityCode,
        LocationType.CITY
    )
}
