package app.staticpages.profile

/**
 * Pages about the journey through the airport (BasePageConfig.profileConfig, also read as airportConfig).
 */
data class ProfileConfig(
    val atTheAirportUrl: String,
    val checkInInfoUrl: String,
    val currentFlightInfoUrl: String,
    val onBoardUrl: String
)
