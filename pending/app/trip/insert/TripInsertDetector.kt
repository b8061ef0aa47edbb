package app.trip.insert

import Qu.h_2
import Qu.s_2
import Uu.j_2
import app.coroutines2.DispatcherProvider
import app.trip3.Trip

internal class TripInsertDetector(
    private val schedulers: DispatcherProvider
) {
    /**
     * Each trip in newList is checked against oldList; with an empty oldList every trip counts as
     * new.
     */
    fun detectNewTrips(
        oldList: List<Trip>,
        newList: List<Trip>
    ): s_2<Boolean> {
        val filter = NewTripFilter(oldList = oldList)

        return h_2.O(newList)
            .r0(schedulers.computation())
            .b(filter)
    }

    // Matches trips that were not present in the previous list.
    private class NewTripFilter(
        private val oldList: List<Trip>
    ) : j_2<Trip> {
        override fun a(t: Trip): Boolean {
            return isNewTrip(t)
        }

        /**
         * A trip is new only if no element of oldList equals it, so this relies on Trip equality.
         */
        fun isNewTrip(trip: Trip): Boolean {
            return oldList.contains(trip).not()
        }
    }
}
