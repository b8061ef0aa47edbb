/*
 * Declares the booking URL settings each subclass must supply: base path, page patterns, step
 * count and manage-booking address.
 */
package booking.urls

import app.regex.RegexMatcher

abstract class BookingUrlConfig {

    abstract val basePath: String

    abstract val confirmationPattern: RegexMatcher

    abstract val stepCount: Int

    abstract val manageBookingUrl: String

    abstract val bookingPattern: RegexMatcher

}
