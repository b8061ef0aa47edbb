/*
 * Groups the three flight status search forms (by number, route and airport) with the chosen
 * search type, and resets them together.
 */
package app.flightstatus5

import app.flightsearch.FlightSearchType
import java.io.Serializable

data class OldFlightStatusSearchCriteria(
    val byNumberCriteria: SearchByNumberCriteria,
    val byRouteCriteria: SearchByRouteCriteria,
    val byAirportCriteria: SearchByAirportCriteria,
    var searchType:FlightSearchType = FlightSearchType.BY_NUMBER
):Serializable {

    /**
     * Clears the nested criteria in place, so any other holder of those objects sees the cleared
     * values.
     */
    fun reset(){
        searchType = FlightSearchType.BY_NUMBER
        byNumberCriteria.reset()
        byRouteCriteria.reset()
        byAirportCriteria.reset()
    }
    companion object {
        /**
         * The route and airport parts are those classes' shared DEFAULT instances, so changes
         * through either reach both.
         */
        val DEFAULT = OldFlightStatusSearchCriteria(
            byNumberCriteria = SearchByNumberCriteria(),
            byRouteCriteria = SearchByRouteCriteria.DEFAULT,
            byAirportCriteria = SearchByAirportCriteria.DEFAULT
        )
    }
}
