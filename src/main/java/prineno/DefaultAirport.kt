package prineno

/**
 * The market's default airport, by IATA code and name.
 */
data class DefaultAirport(
    val iataCode: String,
    val name: String,
)
