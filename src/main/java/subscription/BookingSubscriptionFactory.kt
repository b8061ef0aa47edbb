/*
 * Turns trips into "booking" subscriptions, or none while the booking feature flag is off. Each
 * key joins the pnr, the formatted departure time, the first bound's airport pair and the
 * formatted final arrival time, separated by slashes.
 */
package subscription

import config.FeatureConfig
import datetime.defaultDateTimeFormatter
import app.trip3.Trip
import com.ixlelia.lhgroupapp.notification.data.subscription.api.Subscription
import java.util.Locale

class BookingSubscriptionFactory(
    private val featureConfig: FeatureConfig
) {

    fun createSubscriptions(trips: List<Trip>): List<Subscription> {
        if (!featureConfig.isBookingSubscriptionEnabled()) {
            return emptyList()
        }
        // toSet drops subscriptions that are equal under Subscription's equals, and sorting by key
        // keeps the output independent of trip order.
        return trips.map { createSubscription(it) }.toSet().toList().sortedBy { it.key }
    }

    private fun createSubscription(trip: Trip) = Subscription(
        "booking",
        buildKey(trip)
    )

    /**
     * Example key shape: "ABC123/<departure>/AAA/BBB/<arrival>", with both times formatted by
     * defaultDateTimeFormatter.
     */
    private fun buildKey(trip: Trip) =
        "${trip.pnr}/${formatDepartureDate(trip)}/${formatMarket(trip)}/${formatArrivalDate(trip)}"

    private fun formatDepartureDate(trip: Trip): String {
        return trip.departureDateTime.toString(defaultDateTimeFormatter())
    }

    private fun formatMarket(trip: Trip): String {
        // The airports come from the first bound segment's flight, while the arrival time comes
        // from the trip's last segment.
        val route = trip.getFirstBoundSegment().flight
        val cr = Locale.ROOT

        // Uppercasing with Locale.ROOT gives the same codes whatever the device locale.
        val originAirport = route.departureAirport.code.uppercase(cr)
        val destinationAirport = route.arrivalAirport.code.uppercase(cr)

        return "$originAirport/$destinationAirport"
    }

    private fun formatArrivalDate(trip: Trip): String {
        return trip.lastSegment.arrivalEvent.time.toString(defaultDateTimeFormatter())
    }

}
