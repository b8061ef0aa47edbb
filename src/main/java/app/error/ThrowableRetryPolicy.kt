/*
 * Decides whether a failure is worth retrying: IOException and the trip and boarding pass refresh
 * exceptions, subclasses included, return true, and everything else returns false.
 */
package app.error

import com.ixlelia.lhgroupapp.domain.exception.boardingpass.BoardingPassRefreshException
import com.ixlelia.lhgroupapp.domain.exception.trip.TripsFailedToRefreshException
import java.io.IOException

class ThrowableRetryPolicy {
    fun isRetryable(throwable: Throwable): Boolean {
        return when (throwable) {
            is IOException -> true
            is TripsFailedToRefreshException -> true
            is BoardingPassRefreshException -> true
            else -> false
        }
    }
}
