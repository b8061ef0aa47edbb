package app.booking3

import booking.urls.BookingUrlConfig

/**
 * The address of the help page on award bookings (paying flights with miles), under the booking
 * site's base path. The search screen opens it from the award-booking error banner.
 */
class HelpUrl(private val bookingUrlConfig: BookingUrlConfig) {

    fun url(): String = "${bookingUrlConfig.basePath}/$AWARD_BOOKING_PATH/$HELP_PATH"

    private companion object {
        const val AWARD_BOOKING_PATH = "award-booking"
        const val HELP_PATH = "help"
    }
}
