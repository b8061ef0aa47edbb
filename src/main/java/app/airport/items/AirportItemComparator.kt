/*
 * Orders airport items for a search condition: an exact IATA code match first, then
 * compareByCondition on airport names, then country name and airport name.
 */
package app.airport.items

import app.common.ConditionComparator

class AirportItemComparator(condition: String) : ConditionComparator<AirportItem>(condition) {

    // 1000 means "undecided", falling through to the next criterion
    override fun compareItems(item1: AirportItem, item2: AirportItem): Int =
        compareByPriority(item1, item2)
            .let { result -> if (result != 1000) result else compareByCode(item1, item2) }
            .let { result -> if (result != 1000) result else compareByName(item1, item2) }

    /**
     * Both steps use case-sensitive String.compareTo, so upper-case names sort before lower-case
     * ones.
     */
    private fun compareByName(airport1: AirportItem, airport2: AirportItem): Int =
        airport1.uiModel.countryName.compareTo(airport2.uiModel.countryName)
            .let { nameCompare ->
                if (nameCompare == 0) airport1.uiModel.airportName.compareTo(airport2.uiModel.airportName)
                else nameCompare
            }

    private fun compareByPriority(airport1: AirportItem, airport2: AirportItem): Int {
        // This is whole-code equality ignoring case, not a prefix test; with condition "lhr", an
        // item coded "LHR" sorts before one coded "LGW".
        val startsWith1 = airport1.uiModel.iataCode.equals(condition, ignoreCase = true)
        val startsWith2 = airport2.uiModel.iataCode.equals(condition, ignoreCase = true)
        return when {
            startsWith1 && !startsWith2 -> -1
            startsWith2 && !startsWith1 -> 1
            else -> 1000
        }
    }

    /**
     * compareByName runs only when this returns 1000.
     */
    private fun compareByCode(airport1: AirportItem, airport2: AirportItem): Int =
        compareByCondition(airport1.uiModel.airportName, airport2.uiModel.airportName)
}
