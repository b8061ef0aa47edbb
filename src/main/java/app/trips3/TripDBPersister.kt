/*
 * Writes trip data to the local database and the bound cache. Deletes chain Completables, so each
 * store is cleared only after the one before completes, and the chain stops at the first failure.
 * Saves map trips to database relations before handing them to BoundDBRepository. Results are
 * observed on the database dispatcher. Save errors go to CrashReporter, while delete errors are
 * only logged.
 */
package app.trips3

import app.aircraft.AircraftDbStore
import app.bound.repository.BoundCache
import app.coroutines2.DispatcherProvider
import app.logging3.CrashReporter
import app.flight2.FlightDao
import app.logging.log
import app.trip.db.BoundDBRepository
import app.trip.db.TripDBMapper
import app.trip3.Trip
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class TripDBPersister(
        private val schedulers :DispatcherProvider,
        private val tripDao : BoundDBRepository,
        private val tripDBMapper: TripDBMapper,
        private val boundCache: BoundCache,
        private val flightDao: FlightDao,
        private val aircraftDao: AircraftDbStore
) {
    /**
     * The order is bounds, then flight relations, then aircraft, then the bound cache, so a failed
     * database delete leaves the cache untouched.
     */
    fun deleteAllTrips(): Completable =
            tripDao
                    .deleteAllBounds()
                    .andThen(flightDao.deleteAllRels())
                    .andThen(aircraftDao.deleteAll())
                    .andThen(boundCache.clearBounds())
                    .observeOn(schedulers.dbIO())
            .doOnComplete { log("Trips deleted")}
            .doOnError { log("$this error when trying to delete trips ${it.localizedMessage}")}

    /**
     * Only bounds and cache entries are narrowed to pnrs. The flight and aircraft deletes take no
     * pnr argument: they remove the rows that no stored booking refers to any more.
     */
    fun deleteTripsByPnrs(pnrs:List<String>): Completable =
            tripDao
                    .deleteBoundsByPnrs(pnrs)
                    .andThen(flightDao.deleteAllFlights())
                    .andThen(aircraftDao.deleteAllAircraft())
                    .andThen(boundCache.removeBoundsByPnrs(pnrs))
                    .observeOn(schedulers.dbIO())
                    .doOnComplete { log("Trip $pnrs deleted")}
                    .doOnError { log("Error when trying to delete trip $pnrs", it)}

    /**
     * The mapping runs when this method is called, not on subscription, because Single.just takes
     * a value that is already computed.
     */
    fun saveTrips(trips: List<Trip>): Completable =
           Single.just(tripDBMapper.toTripDBRels(trips))
                   .doOnSuccess { log("Trips to selectively insert or update: $it") }
                   .flatMapCompletable {
                       tripDao
                               .saveTrips(it)
                   }
                   .observeOn(schedulers.dbIO())
                   .doOnError {
                       // Reports the failure but does not swallow it, so subscribers still receive
                       // the error.
                       CrashReporter.reportException(it)
                   }

    /**
     * Follows the same flow as saveTrips, but also passes pnrsWithErrors to
     * saveTripsReplacingOthers in the repository.
     */
    fun insertOrUpdateTrips(trips: List<Trip>, pnrsWithErrors: List<String>): Completable =
            Single.just(tripDBMapper.toTripDBRels(trips))
                    .doOnSuccess {
                        // Logs the input trips, whereas saveTrips logs the mapped relations.
                        log("Trips to insert or update: $trips")
                    }
                    .flatMapCompletable {
                        tripDao
                                .saveTripsReplacingOthers(it, pnrsWithErrors)
                    }
                    .observeOn(schedulers.dbIO())
                    .doOnError {
                        CrashReporter.reportException(it)
                    }
}
