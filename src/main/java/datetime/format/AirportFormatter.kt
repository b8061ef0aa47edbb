/*
 * Builds display strings for an airport by passing its fields into formatted string resources,
 * which decide the order and wording.
 */
package datetime.format

import airport2.Airport
import app.common.ResourceProvider
import app.res.ResourceIds

class AirportFormatter(private val stringProvider: ResourceProvider) {

    fun formatAirportName(airport: Airport): String {
        return stringProvider.getStringFormatted(ResourceIds.airport_name_format, airport.cityName, airport.countryName)
    }


    fun formatAirportLocation(airport: Airport) =
        stringProvider.getStringFormatted(ResourceIds.airport_location_format, airport.displayTitle, airport.iataCode, airport.countryName)


    /**
     * Passes airport.cityName and airport.city.name, in that order, as the first two format
     * arguments.
     */
    fun formatAirportTerminal(airport: Airport) =
        stringProvider.getStringFormatted(ResourceIds.airport_terminal_format, airport.cityName, airport.city.name, airport.countryName)


}
