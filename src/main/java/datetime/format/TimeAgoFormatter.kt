/*
 * Describes how long ago a moment was: a fixed text for the epoch sentinel, another for under ten
 * seconds, and otherwise the part of the system relative string before its first comma.
 */
package datetime.format

import app.common.EpochHolder
import app.common.ResourceProvider
import app.res.ResourceIds
import org.joda.time.DateTime
import org.joda.time.Duration

class TimeAgoFormatter(private val stringProvider: ResourceProvider, private val systemRelativeDateTimePrinter: SystemRelativeDateTimePrinter) {

    private fun formatDatePart(from : DateTime) : String {
        val fullDate = systemRelativeDateTimePrinter.formatRelativeDateTime(from)
        return fullDate.split(",")[0]
    }

    fun formatTimeAgo(from : DateTime, now : DateTime) : String = when {
        from == EpochHolder.epoch -> stringProvider.getStringFormatted(ResourceIds.time_ago_never)
        // If from is later than now, the duration is negative, and that also counts as just now.
        Duration(from, now).isShorterThan(Duration.standardSeconds(10)) -> stringProvider.getStringFormatted(ResourceIds.time_ago_just_now)
        else -> formatDatePart(from)
    }
}
