/*
 * Turns a flat airport list into list items, bucketed by city code in the order each city first
 * appears. When showCityGroup is set and a city has more than one airport, it yields a city item,
 * a sub-group header, then one sub-group item per airport; otherwise each airport becomes a result
 * item.
 */
package app.airport.items

import airport2.Airport

class AirportGrouper(private val airportItemFactory: AirportItemFactory) {

    fun groupAirports(airports: List<Airport>, showCityGroup: Boolean): List<AirportItem> =
        airports.groupBy { it.city.code }
            .flatMap { (_, airportsInCity) ->
                if (showCityGroup && airportsInCity.size > 1) {
                    airportsInCity.groupWithCityHeader()
                } else {
                    airportsInCity.groupWithoutHeader()
                }
            }

    private fun List<Airport>.groupWithCityHeader(): List<AirportItem> {
        // groupBy never yields an empty bucket, so first() cannot throw here.
        val firstAirport = first()
        val cityItem = airportItemFactory.createCityItem(firstAirport)
        val subGroupHeader = airportItemFactory.createSubGroupHeader(firstAirport)

        return mutableListOf(cityItem, subGroupHeader).apply {
            addAll(map(airportItemFactory::createAirportItem))
        }
    }

    private fun List<Airport>.groupWithoutHeader(): List<AirportItem> =
        map(airportItemFactory::createAirportResultItem)
}
