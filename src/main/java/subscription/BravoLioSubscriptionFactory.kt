/*
 * Builds one "baggage" subscription per service across all given bookings, keyed by each item's
 * identifier. It returns an empty list unless the feature flag is on and a push token exists.
 */
package subscription

import config.FeatureConfig
import app.flightstatus.baggage.Baggage
import app.preferences.PushTokenChecker
import app.trip3.FlightBooking
import com.ixlelia.lhgroupapp.notification.data.subscription.api.Subscription

class BravoLioSubscriptionFactory(
    private val featureConfig: FeatureConfig,
    private val isPushNotificationTokenExistsInteractor: PushTokenChecker,
) {

    fun createSubscriptions(flightBookings: List<FlightBooking>): List<Subscription> {
        if (!isBaggageEnabled() || !hasPushToken()) {
            return emptyList()
        }
        // Unlike the booking factory, equal identifiers are not merged; the list is only sorted by
        // key.
        return flightBookings
            .flatMap { it.services }
            .map { createSubscription(it) }
            .sortedBy { it.key }
    }

    private fun isBaggageEnabled() = featureConfig.isBravoLioSubscriptionEnabled()

    private fun hasPushToken() = isPushNotificationTokenExistsInteractor.hasPushToken()

    private fun createSubscription(baggage: Baggage) = Subscription(
        "baggage",
        baggage.identifier,
    )
}
