package app.lannetix

/**
 * Each show flag is true only when its matching URL is non-blank (see LannetixConfigMapper).
 */
data class Lannetix(
    val showInflightEntertainment: Boolean,
    val inflightEntertainmentUrl: String,
    val showOnBoardWifi: Boolean,
    val onBoardWifiUrl: String,
    val operatingAirlineForTracking: String
)
