package app.trip.insert

import port.AutoLogoutPort
import io.reactivex.rxjava3.core.Completable

class TripInsertDetectionAdapter internal constructor(
    private val process: TripInsertDetectionProcess
) : AutoLogoutPort {
    /**
     * Both calls drive the same process: start runs detection, observe keeps its comparison list
     * current.
     */
    override fun start(): Completable {
        return process.detectTripInserts()
    }

    override fun observe(): Completable {
        return process.observeTrips()
    }
}
