/*
 * Keeps a snapshot of the trip list and reports whether a later repository read holds trips
 * missing from it. observeTrips stores the repository's first emission as the snapshot.
 * detectTripInserts reads the first emission again and compares it with a copy of the snapshot; on
 * a match it sets the insert flag but leaves the snapshot unchanged. Until observeTrips completes,
 * the snapshot is empty, so any non-empty list counts as an insert.
 */
package app.trip.insert

import repository.TripCache
import app.trip3.Trip
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class TripInsertDetectionProcess(
    private val tripRepository: TripCache,
    private val tripInsertDetector: TripInsertDetector,
    private val tripInsertInfoStore: TripInsertInfoStore
) {
    /**
     * copyTrips and saveTrips both lock on this list, so a comparison never sees a half-replaced
     * snapshot.
     */
    private val trips = mutableListOf<Trip>()

    private fun copyTrips(): List<Trip> {
        return synchronized(trips) { trips.toList() }
    }

    private fun detectInserts(trips: List<Trip>): Single<Boolean> {
        return tripInsertDetector.detectNewTrips(
            oldList = copyTrips(),
            newList = trips
        )
    }

    private fun saveTrips(trips: List<Trip>) = synchronized(this.trips) {
        this.trips.clear()
        this.trips.addAll(trips)
    }

    private fun buildTripObserver(): Completable {
        return tripRepository.getTrips().firstOrError()
            .doOnSuccess { saveTrips(it) }
            .ignoreElement()
    }

    fun observeTrips() = buildTripObserver()

    fun detectTripInserts(): Completable {
        return tripRepository.getTrips().firstOrError()
            .flatMap(this::detectInserts)
            .doOnSuccess { insertDetected ->
                if (insertDetected) tripInsertInfoStore.markInsertDetected()
            }
            .ignoreElement()
    }
}
