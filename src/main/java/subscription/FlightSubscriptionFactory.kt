/*
 * Creates one "flight" subscription per booking, keyed by airline code, flight number, date and
 * both airport codes. It returns an empty list when no push token exists; there is no feature flag
 * check here.
 */
package subscription

import app.preferences.PushTokenChecker
import app.trip3.Flight
import app.trip3.FlightBooking
import com.ixlelia.lhgroupapp.notification.data.subscription.api.Subscription

class FlightSubscriptionFactory(
    private val isPushNotificationTokenExistsInteractor: PushTokenChecker,
) {

    fun createSubscriptions(flightBookings: List<FlightBooking>): List<Subscription> {
        if (!isEnabled()) {
            return emptyList()
        }
        // Duplicate flights across bookings produce duplicate entries; the list is only sorted by
        // key.
        return flightBookings
            .map { it.flight }
            .map { createSubscription(it) }
            .sortedBy { it.key }
    }

    private fun isEnabled() = isPushNotificationTokenExistsInteractor.hasPushToken()

    private fun createSubscription(flight: Flight) = Subscription(
        "flight",
        buildKey(flight),
    )

    private fun buildKey(flight: Flight): String {
        val airlineCode = flight.flightNumber.airlineIata
        val flightNumber = flight.flightNumber.number
        val departDate = flight.date
        val departAirport = flight.departureAirport.code
        val arrivalAirport = flight.arrivalAirport.code

        // Example shape: "XX/123/<date>/AAA/BBB". The date uses its own toString, and the airport
        // codes are not uppercased, unlike in the booking key.
        return "$airlineCode/$flightNumber/$departDate/$departAirport/$arrivalAirport"
    }
}
