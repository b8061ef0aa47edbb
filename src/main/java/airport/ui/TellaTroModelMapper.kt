/*
 * Copies an Airport's IATA code and city name, field for field, into a new TellaTroModel.
 */
package airport.ui

import airport2.Airport

class TellaTroModelMapper {
    fun toUiModel(airport: Airport): TellaTroModel =
        TellaTroModel(
            iataCode = airport.iataCode,
            cityName = airport.cityName
        )
}
