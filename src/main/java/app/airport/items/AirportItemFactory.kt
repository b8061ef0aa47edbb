/*
 * Builds the four item kinds from an Airport, each wrapping an AirportItemUiModel. Sub-group items
 * and result items take the airport's IATA code, title and formatAirportLocation text. The city
 * item and sub-group header instead put the city code in iataCode and the city name in
 * airportName, so matches and the comparator treat them as the city itself.
 */
package app.airport.items

import airport2.Airport
import airport2.LocationType
import app.tellatro.AirportItemUiModel
import datetime.format.AirportFormatter

class AirportItemFactory(
    private val displayNameFormatter: AirportFormatter,
) {
    /**
     * Fills the same fields as createAirportResultItem; only the type differs, and the sorter
     * relies on it to place the item under its city header.
     */
    fun createAirportItem(airport: Airport): AirportItem = AirportSubGroupItem(
        uiModel = AirportItemUiModel(
            iataCode = airport.iataCode,
            cityCode = airport.city.code,
            airportName = airport.displayTitle,
            cityName = airport.cityName,
            countryCode = airport.countryCode,
            countryName = airport.countryName,
            displayValue = displayNameFormatter.formatAirportLocation(airport),
        )
    )

    fun createAirportResultItem(airport: Airport): AirportItem = AirportResultItem(
        uiModel = AirportItemUiModel(
            iataCode = airport.iataCode,
            cityCode = airport.city.code,
            airportName = airport.displayTitle,
            cityName = airport.cityName,
            countryCode = airport.countryCode,
            countryName = airport.countryName,
            displayValue = displayNameFormatter.formatAirportLocation(airport),
        ),
    )

    /**
     * Display text comes from formatAirportName, unlike the city item, which uses
     * formatAirportTerminal.
     */
    fun createSubGroupHeader(airport: Airport): AirportItem = AirportSubGroupHeader(
        uiModel = AirportItemUiModel(
            iataCode = airport.city.code,
            cityCode = airport.city.code,
            airportName = airport.cityName,
            cityName = airport.cityName,
            countryCode = airport.countryCode,
            countryName = airport.countryName,
            displayValue = displayNameFormatter.formatAirportName(airport)
        ),
    )

    /**
     * The only item that sets airportType, marking it as CITY.
     */
    fun createCityItem(airport: Airport): AirportItem = AirportCityItem(
        uiModel = AirportItemUiModel(
            iataCode = airport.city.code,
            cityCode = airport.city.code,
            airportName = airport.cityName,
            cityName = airport.cityName,
            countryCode = airport.countryCode,
            countryName = airport.countryName,
            displayValue = displayNameFormatter.formatAirportTerminal(airport),
            airportType = LocationType.CITY,
        )
    )
}
