/*
 * Streams the repository's airport list with the airports matching one excluded location removed.
 * Each list that getAll emits is filtered again with the same type and code.
 */
package airport.filter

import io.reactivex.rxjava3.core.Flowable
import airport2.Airport
import airport2.LocationType
import app.airport.AirportRepository

class AirportExclusionFilter(
    private val airportRepository: AirportRepository,
) {

    /**
     * A null type excludes nothing, so the list stays whole whatever the code. For CITY the code
     * is compared with the city code, so every airport of that city is dropped, not just one
     * entry.
     */
    private fun Airport.isExcluded(
        type: LocationType?,
        iataCodeToExclude: String?,
    ): Boolean = when (type) {
        LocationType.CITY -> city.code == iataCodeToExclude // IATA code = city code for cities
        LocationType.AIRPORT -> iataCode == iataCodeToExclude
        null -> false
    }

    private fun List<Airport>.filterAirports(
        typeToExclude: LocationType?,
        iataCodeToExclude: String?,
    ): List<Airport> = filterNot { it.isExcluded(typeToExclude, iataCodeToExclude) }

    fun observeFilteredAirports(
        typeToExclude: LocationType?,
        iataCodeToExclude: String?,
    ): Flowable<List<Airport>> =
        airportRepository.getAll().map { airports ->
            airports.filterAirports(typeToExclude, iataCodeToExclude)
        }
}
