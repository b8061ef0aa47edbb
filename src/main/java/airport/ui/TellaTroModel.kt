/*
 * Holds an airport's IATA code and city name for display, with one shared instance whose two
 * fields are both EMPTY_STRING.
 */
package airport.ui

import strings.EMPTY_STRING

data class TellaTroModel(
    val iataCode: String,
    val cityName: String
) {
    companion object {
        val empty: TellaTroModel
            get() = EMPTY

        private val EMPTY: TellaTroModel = TellaTroModel(
            iataCode = EMPTY_STRING,
            cityName = EMPTY_STRING
        )
    }
}
