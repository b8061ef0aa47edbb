/*
 * Maps stored recent airports to chooser rows one for one and in order; each row's label, shown
 * value and airport name all come from the stored name.
 */
package recentitems

import airport2.LocationType
import app.recent.RecentAirport
import app.tellatro.AirportItemUiModel
import recent.RecentAirportItem

/** Recent airports as rows of the chooser; selecting one hands on its code, type and name. */
class RecentAirportItemMapper {
    fun map(recentAirports: List<RecentAirport>): List<RecentAirportItem> = recentAirports.map(::mapItem)

    /**
     * Only a CITY entry carries its name as the city name; every other type gets an empty city
     * name.
     */
    private fun mapItem(recentAirport: RecentAirport): RecentAirportItem = with(recentAirport) {
        RecentAirportItem(
            airport = AirportItemUiModel(
                iataCode = iataCode,
                cityCode = cityCode,
                airportName = name,
                cityName = if (type == LocationType.CITY) name else "",
                countryCode = countryCode,
                countryName = countryName,
                displayValue = name,
                airportType = type,
            ),
            label = name,
        )
    }
}
