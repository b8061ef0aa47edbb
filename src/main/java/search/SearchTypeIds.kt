/*
 * Maps each FlightSearchType to the resource id of its search mode, and exposes two of those ids
 * through the companion.
 */
package search

import app.flightsearch.FlightSearchType
import searchres.SearchResourceIds

class SearchTypeIds {

    fun toSearchTypeId(searchType: FlightSearchType) = when (searchType) {
        FlightSearchType.BY_NUMBER -> numberTypeId
        // The id held in defaultTypeId is the by-airport resource, so the airport search is also
        // the default id.
        FlightSearchType.BY_AIRPORT -> defaultTypeId
        // airportTypeId holds the by-route resource, despite its name.
        FlightSearchType.BY_ROUTE -> airportTypeId
    }

    companion object {
        private val defaultTypeId = SearchResourceIds.searchByAirport
        private val airportTypeId = SearchResourceIds.searchByRoute
        private val numberTypeId = SearchResourceIds.searchByNumber

        val searchTypeDefault get() = defaultTypeId
        /**
         * This returns the by-route id, and the by-number id has no public getter.
         */
        val searchTypeAirport get() = airportTypeId
    }
}
