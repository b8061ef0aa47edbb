/*
 * Declares a trip cache that is read through Flowable streams, either all trips or by PNRs. Its
 * Completable writes save, update (taking PNRs with errors as well), remove by PNR or clear.
 */
package repository

import app.trip3.Trip
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

interface TripCache {

  fun getTrips(): Flowable<List<Trip>>

  fun getTripsByPnrs(pnrs: List<String>): Flowable<List<Trip>>

  fun saveTrips(trips: List<Trip>): Completable

  fun updateTrips(trips: List<Trip>, pnrsWithErrors: List<String>): Completable

  fun clear(): Completable

  fun removeTrips(pnrs: List<String>): Completable

}
