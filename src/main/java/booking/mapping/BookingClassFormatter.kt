package booking.mapping

import app.common.ResourceProvider
import app.common.orIfNullOrBlank
import app.res.R
import app.trip3.BookingClass

class BookingClassFormatter(private val stringProvider: ResourceProvider) {

    /**
     * Resolved once when the formatter is built, so every call reuses the same fallback string.
     */
    private val fallbackLabel: String = stringProvider.getStringFormatted(R.string.booking_class_fallback)

    /**
     * Converts a booking class domain value object into a display‑ready string.
     *
     * Uses the booking class code directly from the domain model.
     *
     * Fallback:
     * If the booking class code is null or blank, [fallbackLabel] is returned.
     */
    fun formatBookingClass(bookingClass: BookingClass): String {
        val flightClassString = bookingClass.code
        return flightClassString.orIfNullOrBlank(fallbackLabel)
    }
}
