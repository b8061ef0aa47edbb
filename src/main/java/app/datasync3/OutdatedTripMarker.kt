/*
 * Selects trips whose bounds all arrived more than 48 hours ago, as judged by the checker, and
 * passes their PNRs to the remover in a single call. Any error is reported and still reaches the
 * subscriber.
 */
package app.datasync3

import app.logging2.ErrorReporter
import app.trip3.Trip
import app.trips.metadata.OutdatedTripRemover
import flight.phase.TortaVikChecker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import tripsync.GetTripsToSynchronizeInteractor

class OutdatedTripMarker(
    private val getAllTripsToSynchronizeInteractor: GetTripsToSynchronizeInteractor,
    private val saveTripMetadataTooOldToSynchronizeInteractor: OutdatedTripRemover,
    private val boundTimeRelationMapper: TortaVikChecker
) {

    /**
     * Marks trips that are too old to synchronize.
     */
    fun markOutdatedTrips(): Completable {
        // An empty selection completes at once, so the remover is never called with no PNRs.
        return getAllTripsToSynchronizeInteractor
            .get()
            .map(::selectOutdatedTripIds)
            .flatMapCompletable { trips ->
                if (trips.isEmpty()) Completable.complete()
                else saveTripMetadataTooOldToSynchronizeInteractor.removeOutdatedTrips(
                    trips
                )
            }
            .doOnError(OutdatedTripsErrorLogger)
    }

    /**
     * A trip with no bounds also counts as outdated, because all on an empty list is true.
     */
    private fun selectOutdatedTripIds(trips: List<Trip>): List<String> {
        return trips
            .filter { trip ->
                trip.bounds
                    .all { boundTimeRelationMapper.isArrivedOver48hAgo(it) }
            }
            .map { it.pnr }
    }

    /**
     * A stateless singleton, so one instance serves every call; doOnError only observes the error
     * and does not swallow it.
     */
    private object OutdatedTripsErrorLogger : Consumer<Throwable> {

        override fun accept(it: Throwable) {
            logError(it)
        }

        private fun logError(it: Throwable) {
            ErrorReporter.reportException(it)
        }
    }
}
