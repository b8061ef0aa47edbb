package tripsync

import app.trip3.Trip
import io.reactivex.rxjava3.core.Single

/**
 * The stored trips that take part in the next synchronization.
 */
interface GetTripsToSynchronizeInteractor {
    fun get(): Single<List<Trip>>
}
