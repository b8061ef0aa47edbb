package app.trip.insert

import Qu.b_2
import port.AutoLogoutPort

class TripInsertDetectionAdapter internal constructor(
    private val process: TripInsertDetectionProcess
) : AutoLogoutPort {
    /**
     * Both calls drive the same process: start runs detection, observe keeps its comparison list
     * current.
     */
    override fun start(): b_2 {
        return process.detectTripInserts()
    }

    override fun observe(): b_2 {
        return process.observeTrips()
    }
}
