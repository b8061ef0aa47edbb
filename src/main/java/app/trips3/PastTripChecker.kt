/*
 * Treats a trip as past only when its last segment arrives strictly before the injected current
 * time.
 */
package app.trips3

import app.trip3.Trip
import org.joda.time.DateTime
import javax.inject.Provider

class PastTripChecker(private val now: Provider<DateTime>) {

    fun isPastTrip(trip: Trip): Boolean = trip.lastSegment.arrivalTime() < now.get()
}
