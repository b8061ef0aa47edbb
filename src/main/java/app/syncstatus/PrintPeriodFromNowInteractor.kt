/*
 * Formats how long ago a given time was, using the time-ago formatter and the current time from
 * the injected date provider.
 */
package app.syncstatus

import datetime.DateProvider
import datetime.format.TimeAgoFormatter
import org.joda.time.DateTime

class PrintPeriodFromNowInteractor(
    private val periodFormatter: TimeAgoFormatter,
    private val currentDateTimeProvider: DateProvider
) {

    fun formatPeriodFromNow(date: DateTime): String {
        val currentDateTime = currentDateTimeProvider.getNow()
        return periodFormatter.formatTimeAgo(from = date, now = currentDateTime)
    }
}
