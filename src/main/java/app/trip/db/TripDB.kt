/*
 * Trip row keyed by pnr. The no-argument constructor and EMPTY both use an empty pnr and a shared
 * fixed default creation date.
 */
package app.trip.db

import app.defaults.RuntimeConfig
import org.joda.time.DateTime

data class TripDB(
    var pnr: String,
    var pnrCreationDate: DateTime
) {
    constructor() : this("", DEFAULT_PNR_CREATION_DATE)

    override fun toString(): String {
        // Outside debug mode the pnr is replaced by five block characters, so log lines such as
        // the one in insertTrips hide it.
        return if (RuntimeConfig.debugEnabled) {
            "TripDB(pnr='$pnr', pnrCreationDate='$pnrCreationDate')"
        } else {
            "TripDB(pnr='${"█".repeat(5)}', pnrCreationDate='$pnrCreationDate')"
        }
    }

    companion object {
        private val DEFAULT_PNR_CREATION_DATE = DateTime.parse("2000-01-01T00:00+00:00")
        val EMPTY = TripDB("", DEFAULT_PNR_CREATION_DATE)
    }
}
