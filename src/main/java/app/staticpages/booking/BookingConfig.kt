package app.staticpages.booking

/**
 * Extra services bookable for a trip (BasePageConfig.bookingConfig, also read as extraServicesConfig).
 */
data class BookingConfig(
    val allServicesUrl: String,
    val seatReservationUrl: String,
    val upgradeUrl: String
)
