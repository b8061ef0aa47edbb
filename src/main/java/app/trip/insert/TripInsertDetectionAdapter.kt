package app.trip.insert

import port.AutoLogoutPort
import io.reactivex.rxjava3.core.Completable

class TripInsertDetectionAdapter internal constructor(
    private val process: TripInsertDetectionProcess
) : AutoLogoutPort {
    /**
     * Both calls drive the same process: a sync's stop runs detection, its start keeps the
     * comparison list current.
     */
    override fun clearEventStore(): Completable {
        return process.detectTripInserts()
    }

    override fun completeEmpty(): Completable {
        return process.observeTrips()
    }
}
