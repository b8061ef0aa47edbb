/*
 * Streams the trips to subscribe for: each list emitted by the trips provider is reduced to its
 * upcoming trips, as judged by BookingSubscriptionWindowChecker.
 */
package app.notification.subscription

import app.trip3.Trip
import io.reactivex.rxjava3.core.Flowable
import tripdata.TripsProvider

internal class GetTripsForSubscriptionsInteractor(private val retrieveAllTripsInteractor: TripsProvider,
                                                  private val bookingSubscriptionWindowChecker: BookingSubscriptionWindowChecker) {
    fun observe(): Flowable<List<Trip>> {
        return retrieveAllTripsInteractor.observeTrips().map { filterForSubscription(it) }
    }

    /**
     * An empty filtered list is still emitted downstream, not skipped.
     */
    private fun filterForSubscription(trips: List<Trip>): List<Trip> {
        return trips.filter { bookingSubscriptionWindowChecker.isUpcoming(it) }
    }
}
