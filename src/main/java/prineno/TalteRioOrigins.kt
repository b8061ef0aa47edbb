package prineno

/**
 * An origin the fare teaser offers flights from: [iataCode] is the recommender's origin code and
 * [airportCodes] the airports it serves. [isDefaultAirport] marks the origin of the market's
 * default airport; the origin picker starts with that one selected and moves [isSelected] as the
 * user picks another.
 */
data class TalteRioOrigins(
    val iataCode: String,
    val airportCodes: List<String>,
    val cityName: String,
    val cityNameUrl: String,
    val isDefaultAirport: Boolean,
    val isSelected: Boolean = isDefaultAirport,
)
