package app.airport2

/**
 * Stored names of one airport (row of the AirportName table): the airport and city name
 * dictionaries as encoded JSON text, keyed by the IATA code.
 */
data class AirportTranslation(
        val iataCode: String,
        val airportNamesDict: String,
        val cityNamesDict: String
)
