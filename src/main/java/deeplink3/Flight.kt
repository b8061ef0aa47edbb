package deeplink3

/**
 * One flight of a booking deep link: from origin to destination (IATA codes) on date (the date
 * text the booking service takes, e.g. 2024-05-17).
 */
data class Flight(
    val origin: String,
    val destination: String,
    val date: String,
)
