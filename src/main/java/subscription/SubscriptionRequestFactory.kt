/*
 * Combines one DeviceData with subscriptions from four sources into a single SubscriptionRequest.
 * Trips feed the booking subscriptions. The same flight booking list feeds both the flight and the
 * baggage subscriptions. Profile subscriptions take no input. Each factory applies its own feature
 * flag or push token check, so any block may be empty, and the request is still built.
 */
package subscription

import app.trip3.FlightBooking
import app.trip3.Trip
import com.ixlelia.lhgroupapp.notification.data.subscription.api.Subscription
import com.ixlelia.lhgroupapp.notification.data.subscription.api.SubscriptionRequest

class SubscriptionRequestFactory(
    private val deviceDataFactory: DeviceDataFactory,
    private val bookingSubscriptionsRequestFactory: BookingSubscriptionFactory,
    private val flightSubscriptionsRequestFactory: FlightSubscriptionFactory,
    private val bravoLioSubscriptionsRequestFactory: BravoLioSubscriptionFactory,
    private val profileSubscriptionRequestFactory: ProfileSubscriptionProvider
) {
    fun createSubscriptionRequest(
        tripsWithUpcomingFlight: List<Trip>,
        flightBookingsWithFlightInCfiWindow: List<FlightBooking>
    ): SubscriptionRequest {
        // Device data is rebuilt on every call, and it is not validated here.
        val deviceData = deviceDataFactory.createDeviceData()
        val subscriptions = collectSubscriptions(tripsWithUpcomingFlight, flightBookingsWithFlightInCfiWindow)
        return SubscriptionRequest(deviceData, subscriptions)
    }

    private fun collectSubscriptions(
        tripsWithUpcomingFlight: List<Trip>,
        flightBookingsWithFlightInCfiWindow: List<FlightBooking>
    ): List<Subscription> {
        val bookingSubscriptions = bookingSubscriptionsRequestFactory.createSubscriptions(tripsWithUpcomingFlight)

        val flightSubscriptions =
            flightSubscriptionsRequestFactory.createSubscriptions(flightBookingsWithFlightInCfiWindow)

        val bravoLioSubscriptions =
            bravoLioSubscriptionsRequestFactory.createSubscriptions(flightBookingsWithFlightInCfiWindow)

        val profileSubscriptions = profileSubscriptionRequestFactory.getSubscriptions()

        // Blocks keep the order booking, flight, baggage, profile. Each block is sorted on its
        // own, so the combined list is not sorted overall and is not deduplicated across blocks.
        return bookingSubscriptions +
            flightSubscriptions +
            bravoLioSubscriptions +
            profileSubscriptions
    }
}
