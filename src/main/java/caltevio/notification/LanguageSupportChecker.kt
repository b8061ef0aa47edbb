/*
 * Accepts a booking only if its marketing carrier code, lowercased, is one of four fixed codes.
 */
package caltevio.notification

import app.trip3.FlightBooking
import java.util.Locale

class LanguageSupportChecker {
    fun isSupportedLanguage(flightBooking: FlightBooking): Boolean {
        return flightBooking.flight.marketingCarrier.iataCode.lowercase(Locale.US) in listOf("en", "lh", "lx", "os")
    }
}
