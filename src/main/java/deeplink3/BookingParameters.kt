/*
 * Holds one booking's locale, flights, passenger counts, travel class, trip type and provider as
 * an immutable value.
 */
package deeplink3

data class BookingParameters(
    val country: String,
    val language: String,
    val flights: List<Flight>,
    val adults: Int,
    val children: Int,
    val infants: Int,
    val travelClass: String,
    val tripType: String,
    val bookingProvider: String,
)
