/*
 * Stores the epoch-millis time of the latest cancel() and returns it as the expiry time;
 * getExpiryTime returns null until cancel has run once.
 */
package app.sync3

import boardingpass.state.BoardingPassExpiry
import datetime.EpochClock

class LastSyncTimestamp(private val currentTimestampProvider: EpochClock) : BoardingPassExpiry {

    private var timestamp: Long? = null

    @Synchronized
    override fun cancel() {
        timestamp = currentTimestampProvider.getEpochMillis()
    }

    @Synchronized
    override fun getExpiryTime(): Long? {
        return timestamp
    }
}
