/*
 * Implements TripCache over the database. Reads query BoundDBRepository and map the results to
 * Trip objects through TripDBMapper. Every save, update and removal is delegated to
 * TripDBPersister.
 */
package app.trips3

import app.coroutines2.DispatcherProvider
import app.trip.db.BoundDBRepository
import app.trip.db.TripDBMapper
import app.trip3.Trip
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import repository.TripCache

class TripRepositoryImpl(
    private val tripDao: BoundDBRepository,
    private val tripDBMapper: TripDBMapper,
    private val coreSchedulers: DispatcherProvider,
    private val tripDBPersister: TripDBPersister
) : TripCache {

    override fun updateTrips(
        trips: List<Trip>,
        pnrsWithErrors: List<String>
    ) = tripDBPersister.insertOrUpdateTrips(trips, pnrsWithErrors)

    override fun getTrips(): Flowable<List<Trip>> {
        return tripDao
                .getAllTrips()
                .subscribeOn(coreSchedulers.dbIO())
                .map { dbBounds -> tripDBMapper.toTrips(dbBounds) }
    }

    override fun getTripsByPnrs(pnrs: List<String>): Flowable<List<Trip>> {
        return tripDao
                .getTripsByPnrs(pnrs)
                .subscribeOn(coreSchedulers.dbIO())
                .map { dbBounds -> tripDBMapper.toTrips(dbBounds) }
    }

    override fun saveTrips(trips: List<Trip>): Completable =
        tripDBPersister.saveTrips(trips)

    /**
     * Besides the bounds for these pnrs, deleteTripsByPnrs also runs flight and aircraft deletes
     * that take no pnr.
     */
    override fun removeTrips(pnrs: List<String>): Completable =
            tripDBPersister.deleteTripsByPnrs(pnrs)

    /**
     * Clears bounds, flight relations, aircraft and the bound cache, in that order.
     */
    override fun clear(): Completable =
            tripDBPersister.deleteAllTrips()
}
