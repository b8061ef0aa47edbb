/*
 * Keeps the default booking settings but matches any URL containing a /booking/ segment.
 */
package booking.urls

import app.regex.RegexMatcher

class BookingPageUrlConfig : DefaultBookingUrlConfig() {

    override val bookingPattern = RegexMatcher(".*/booking/.*")
}
