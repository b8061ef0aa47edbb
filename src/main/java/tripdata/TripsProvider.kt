/*
 * Exposes the trip cache's stream of trip lists, returned unchanged to observers.
 */
package tripdata

import app.trip3.Trip
import repository.TripCache
import io.reactivex.rxjava3.core.Flowable

class TripsProvider(private val tripRepository: TripCache) {
    fun observeTrips(): Flowable<List<Trip>> {
        return tripRepository.getTrips()
    }
}
