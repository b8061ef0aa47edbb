package app.trip3

/**
 * An airline as the trip data knows it: its IATA code and, when known, its name (empty when the
 * booking response carried only the code).
 */
data class Airline(
    val iataCode: String,
    val name: String,
)
