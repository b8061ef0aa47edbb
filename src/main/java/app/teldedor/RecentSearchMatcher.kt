/*
 * Turns stored recent searches into RecentAirport entries by looking each one up in the current
 * Airport results. Airport searches and city searches use separate lookups, and each hit is mapped
 * through AirportMatchMapper.
 */
package app.teldedor

import airport2.Airport
import airport2.LocationType
import app.recent.RecentAirport
import app.recent.IxriNor

class RecentSearchMatcher(
    private val airportMatchMapper: AirportMatchMapper
) {
    fun matchRecentSearches(
        recentSearchAirports: List<IxriNor>,
        airportMatches: List<Airport>
    ): List<RecentAirport> {
        return mutableListOf<RecentAirport>().apply {
            // Output keeps the order of recentSearchAirports; searches with no match or another
            // type are dropped, so the list may be shorter or empty.
            recentSearchAirports.forEach {
                val result = when {
                    it.type == LocationType.AIRPORT -> matchAirportSearch(airportMatches, it)
                    it.type == LocationType.CITY -> matchCitySearch(airportMatches, it)
                    else -> null
                }
                result?.let { recentAirport -> add(recentAirport) }
            }
        }
    }

    private fun matchAirportSearch(filteredAirports: List<Airport>, recentAirport: IxriNor): RecentAirport? {
        // find takes the first match, so with duplicate codes the earliest airport wins.
        val airport = filteredAirports.find { recentAirport.iataCode == it.iataCode }
        return airport?.let { airportMatchMapper.mapAirportMatch(it) }
    }

    private fun matchCitySearch(filteredAirports: List<Airport>, recentAirport: IxriNor): RecentAirport? {
        val cityMatch =
            filteredAirports.find { recentAirport.iataCode == it.city.cityCode }
        return cityMatch?.let { airportMatchMapper.mapCityMatch(it) }
    }
}
