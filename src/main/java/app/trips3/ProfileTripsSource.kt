/*
 * Supplies trips together with the per-booking errors from one fetch.
 */
package app.trips3

import app.defaults.TripError
import app.trip3.Trip
import io.reactivex.rxjava3.core.Single

interface ProfileTripsSource {
    fun fetchTripsWithErrors(): Single<Pair<List<Trip>, List<TripError>>>
}
