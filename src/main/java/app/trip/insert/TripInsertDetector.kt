/*
 * Decides, on the computation scheduler, whether a new trip list holds any trip that is absent
 * from an old one.
 */
package app.trip.insert

import app.coroutines2.DispatcherProvider
import app.trip3.Trip
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Predicate

internal class TripInsertDetector(
    private val schedulers: DispatcherProvider
) {
    fun detectNewTrips(
        oldList: List<Trip>,
        newList: List<Trip>
    ): Single<Boolean> {
        val filter = NewTripFilter(oldList = oldList)

        // any stops at the first new trip, and an empty new list yields false. Membership uses
        // Trip equality, so a trip that no longer equals its earlier version also counts as new.
        return Flowable.fromIterable(newList)
            .subscribeOn(schedulers.computation())
            .any(filter)
    }

    // Matches trips that were not present in the previous list.
    private class NewTripFilter(
        private val oldList: List<Trip>
    ) : Predicate<Trip> {
        override fun test(t: Trip): Boolean {
            return isNewTrip(t)
        }

        fun isNewTrip(trip: Trip): Boolean {
            return oldList.contains(trip).not()
        }
    }
}
