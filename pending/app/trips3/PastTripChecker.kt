package app.trips3

import app.trip3.Trip
import org.joda.time.DateTime
import sv.a_2

class PastTripChecker(private val now: a_2<DateTime>) {

    /**
     * A trip is past only when its last segment's arrival is strictly before the current time.
     */
    fun isPastTrip(trip: Trip): Boolean = trip.lastSegment.arrival.dateTime < now.get()
}
