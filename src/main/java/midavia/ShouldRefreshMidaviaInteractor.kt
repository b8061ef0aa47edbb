/*
 * Decides whether midavia is due again by comparing the stored last-seen time with a 30-minute
 * window.
 */
package midavia

import datetime.toEpochSeconds
import org.joda.time.DateTime
import javax.inject.Inject

/**
 * Interactor deciding whether the midavia should be refreshed
 */
internal class ShouldRefreshMidaviaInteractor @Inject constructor(
    private val midaviaPreferences: MidaviaPreferences
) {
    companion object {
        private const val cacheDurationMinutes = 30
    }

    /**
     * The check is strict: seen at 10:00:00, a check at exactly 10:30:00 is not stale, but
     * 10:30:01 is.
     */
    private fun isStale(currentDateTime: DateTime) = midaviaPreferences.getLastSeenTimestamp() <
        currentDateTime.minusMinutes(cacheDurationMinutes).toEpochSeconds()

    fun shouldRefresh(currentDateTime: DateTime) = isStale(currentDateTime)
}
