package tripdata

import app.trip3.Trip
import repository.TripCache

/**
 * Exposes cached trips from the repository without transforming them.
 */
class TripsProvider(private val tripRepository: TripCache) {
    fun observeTrips(): Qu.h_2<List<Trip>> {
        return tripRepository.observeTrips()
    }
}
