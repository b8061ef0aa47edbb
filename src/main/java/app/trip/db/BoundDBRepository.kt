/*
 * Persists trips with their bounds, flights, flight bookings and passengers through the
 * AppDatabase DAOs, and leaves the queries and pnr-scoped deletes abstract for subclasses. Both
 * save methods run a Completable chain inside db.inTransaction. The chain first deletes bound and
 * aircraft rows, either for the given pnrs or for all other pnrs. It then deletes every flight and
 * every trip, and only after that inserts the new trips. insertTrips walks each trip down to its
 * passengers and copies parent keys (trip pnr, bound id, flight booking key) into the child rows
 * before writing them.
 */
package app.trip.db

import app.database.inTransaction
import app.flightbooking.FlightBookingDB
import app.logging.Logger2
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Repository used for performing [Bound] -related operations on database.
 */
abstract class BoundDBRepository protected constructor(private val db: AppDatabase) {

    companion object {

        /**
         * Only bounds for the given pnrs are removed; the flights and trips that no booking refers
         * to any more are removed before the insert.
         */
        private fun deleteExistingBoundsAndInsert(tripDBRels: List<TripDBRel>,
                                                  repository: BoundDBRepository): Completable {
            // Only these pnrs scope the bound and aircraft deletes; the flight and trip deletes
            // that follow clear all rows regardless.
            val pnrs = tripDBRels.map { it.tripDB.pnr }
            // Each andThen waits for the previous step to complete, so an error in any delete ends
            // the chain before insertion. The log call fires once, after the aircraft delete
            // completes.
            return repository.deleteBoundsByPnrs(pnrs)
                    .andThen(repository.db.aircraftDao().deleteByPnrs(pnrs))
                    .doOnComplete { logDeleteExistingBounds() }
                    .andThen(repository.db.flightDao().deleteAllFlights())
                    .andThen(repository.db.tripDao().deleteAll())
                    .andThen(Completable.fromCallable { insertTripsAfterDeletingExisting(repository, tripDBRels) })
        }

        private fun logDeleteExistingBounds() {
            Logger2.log("Delete existing bounds for selected pnrs")
        }

        /**
         * Wrapped in Completable.fromCallable by its callers, so the inserts run only on
         * subscription after every delete has finished, and a thrown exception becomes the chain's
         * error.
         */
        private fun insertTripsAfterDeletingExisting(repository: BoundDBRepository, tripDBRels: List<TripDBRel>) {
            repository.insertTrips(tripDBRels)
        }

        /**
         * Uses the Except/NotIn deletes, so bound and aircraft rows for the listed pnrs are kept
         * and the rest go. Flights and trips are still all deleted before the insert.
         */
        private fun deleteOtherBoundsAndInsert(repository: BoundDBRepository,
                                               pnrs: List<String>,
                                               tripDBRels: List<TripDBRel>): Completable =
                repository.deleteBoundsExceptPnrs(pnrs)
                        .andThen(repository.db.aircraftDao().deleteByPnrsNotIn(pnrs))
                        .doOnComplete { logDeleteOtherBounds() }
                        .andThen(repository.db.flightDao().deleteAllFlights())
                        .andThen(repository.db.tripDao().deleteAll())
                        .andThen(Completable.fromCallable { insertTripsAfterDeletingOthers(repository, tripDBRels) })

        private fun logDeleteOtherBounds() {
            Logger2.log("Delete all bounds except for selected pnrs")
        }

        private fun insertTripsAfterDeletingOthers(repository: BoundDBRepository, tripDBRels: List<TripDBRel>) {
            repository.insertTrips(tripDBRels)
        }
    }

    /**
     * Subclasses supply these; the save chains depend on deleteBoundsByPnrs and
     * deleteBoundsExceptPnrs completing before the inserts start.
     */
    abstract fun getAllTrips(): Flowable<List<TripDBRel>>

    abstract fun getTripsByPnrs(pnrs: List<String>): Flowable<List<TripDBRel>>

    abstract fun insertTrip(trip: TripDB): Long

    abstract fun deleteBoundsByPnrs(pnrs: List<String>): Completable

    abstract fun deleteBoundsExceptPnrs(pnrs: List<String>): Completable

    abstract fun deleteAllBounds(): Completable

    /**
     * The whole delete-then-insert chain is built and returned inside db.inTransaction.
     */
    open fun saveTrips(tripDBRels: List<TripDBRel>): Completable = db.inTransaction {
        deleteExistingBoundsAndInsert(tripDBRels, this@BoundDBRepository)
    }

    /**
     * Bound and aircraft rows stored for pnrsWithErrors are kept, while tripDBRels supplies the
     * trips that are inserted.
     */
    open fun saveTripsReplacingOthers(tripDBRels: List<TripDBRel>, pnrsWithErrors: List<String>): Completable = db.inTransaction {
        deleteOtherBoundsAndInsert(this@BoundDBRepository, pnrsWithErrors, tripDBRels)
    }

    /**
     * Runs synchronously wherever the chain is subscribed, and the row id returned by insertTrip
     * is ignored.
     */
    private fun insertTrips(tripDBRels: List<TripDBRel>) {
        tripDBRels.forEach { tripDBRel ->
            val tripDB = tripDBRel.tripDB
            insertTrip(tripDB)
            Logger2.log("Insert trip $tripDB")
            tripDBRel.boundDBRels.forEach { boundDBRel ->
                val boundDB = boundDBRel.boundDB
                val flightDBRels = boundDBRel.flightBookingDBRels

                // Set before saving, so each bound row carries the pnr of the trip it was nested
                // in.
                boundDB.tripPnr = tripDB.pnr
                db.boundDao().saveBound(boundDB)
                flightDBRels.forEach { flightBookingDBRel ->
                    db.flightDao().insertRel(flightBookingDBRel.flightDBRel)
                    // Builds a new row rather than reusing the incoming one. boundId comes from
                    // the saved bound and flightId from the just-inserted flight, and the other
                    // fields are copied unchanged.
                    val flightBookingDB = FlightBookingDB(
                        boundId = boundDB.id,
                        flightId = flightBookingDBRel.flightDBRel.flight.id,
                        pnrStatus = flightBookingDBRel.flightBookingDB.pnrStatus,
                        ixbeRioLocationDict = flightBookingDBRel.flightBookingDB.ixbeRioLocationDict,
                        ixbeRioClosingDate = flightBookingDBRel.flightBookingDB.ixbeRioClosingDate,
                        calteVio = flightBookingDBRel.flightBookingDB.calteVio,
                        calteVioUrl = flightBookingDBRel.flightBookingDB.calteVioUrl,
                        calteVioTeaser = flightBookingDBRel.flightBookingDB.calteVioTeaser,
                        rensaLixAirline = flightBookingDBRel.flightBookingDB.rensaLixAirline,
                        transfer = flightBookingDBRel.flightBookingDB.transfer,
                        amadeusFlightId = flightBookingDBRel.flightBookingDB.amadeusFlightId)
                    // Called before the passengers are written, and its result is discarded; the
                    // passengers then take flightBookingDB.uniqueKey.
                    db.flightBookingIdProvider().toBookingId(flightBookingDB)
                    // copy() makes new passenger objects with flightBookingId set to that key and
                    // leaves the incoming relations untouched.
                    db.passengerDao().insertAll(
                        flightBookingDBRel.passengers.map { it.copy(passengerDB = it.passengerDB.copy(flightBookingId = flightBookingDB.uniqueKey)) }
                    )
                }
            }
        }
    }
}
