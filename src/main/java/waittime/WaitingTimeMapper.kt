/*
 * Turns terminal checkpoint data into display models for a waiting-time list. mapTerminals maps
 * each terminal to a TerminalUiModel and each of its checkpoints to a TableItemUiModel. Each
 * item's subtitle tells how long ago the checkpoint was updated, its value shows a waiting time or
 * an open/closed label, and a disclaimer appears only for priority-only or reserved-only statuses.
 * All visible text comes from ResourceProvider; the helpers only choose the resource and build its
 * argument.
 */
package waittime

import app.common.ResourceProvider
import app.res.ResourceIds
import app.ui.tableitem.TableItemUiModel
import terminal.TerminalUiModel
import availability.AvailabilityStatus
import datetime.DateProvider
import org.joda.time.DateTime
import terminal.checkpoint.Checkpoint
import terminal.checkpoint.Terminal
import kotlin.math.ceil

class WaitingTimeMapper(
    private val dateProvider: DateProvider,
    private val stringProvider: ResourceProvider,
) {

    companion object {
        /**
         * These replace the minute count when the last update was under one minute or over sixty
         * minutes ago.
         */
        private const val lessThanOneMinute = "<1"
        private const val moreThanSixtyMinutes = ">60"

        /**
         * %1s formats each argument as a string at least one character wide, so 5 and 10 become
         * "5-10".
         */
        private const val minuteRangeFormat = "%1s-%1s"
        private const val greaterThanFormat = ">%1s"
        private const val approximateFormat = "~%1s"
    }

    /**
     * Only PRIORITY_ONLY and RESERVED_ONLY produce a disclaimer; every other status gives null.
     */
    private fun indicatorText(waitingTimeIndicator: AvailabilityStatus) =
        when (waitingTimeIndicator) {
            AvailabilityStatus.PRIORITY_ONLY -> stringProvider.getStringFormatted(ResourceIds.waiting_time_priority_only)
            AvailabilityStatus.RESERVED_ONLY -> stringProvider.getStringFormatted(ResourceIds.waiting_time_reserved_only)
            else -> null
        }

    /**
     * A null timestamp or unparseable text gives the unknown-update label. DateTime.parse throws
     * IllegalArgumentException for text it cannot read.
     */
    private fun formatLastUpdate(lastUpdateString: String?): String {
        if (lastUpdateString == null) {
            return unknownUpdateLabel()
        }
        try {
            val lastUpdateDateTime = DateTime.parse(lastUpdateString)
            val millisSinceUpdate = dateProvider.now.millis - lastUpdateDateTime.millis
            // Whole seconds first, then fractional minutes
            val minutesSinceUpdate: Float = millisSinceUpdate / 1000 / 60f
            // Example: 90,500 ms gives 90 s, which is 1.5 minutes, rounded up to "2". 30 s gives
            // "<1", 61 minutes gives ">60", and exactly 60 minutes shows "60". A future timestamp
            // gives a negative value and also shows "<1".
            val minutesRounded = ceil(minutesSinceUpdate).toInt()
            val minutesText = when {
                minutesSinceUpdate < 1f -> lessThanOneMinute
                minutesSinceUpdate > 60f -> moreThanSixtyMinutes
                else -> minutesRounded.toString()
            }.let {
                stringProvider.getStringFormatted(ResourceIds.waiting_time_last_update, it)
            }
            return minutesText
        } catch (e: IllegalArgumentException) {
            return unknownUpdateLabel()
        }
    }

    private fun unknownUpdateLabel(): String = stringProvider.getStringFormatted(ResourceIds.waiting_time_last_update_unknown)

    private fun formatWaitingTime(workload: AvailabilityStatus, minTime: Int, maxTime: Int): String {
        return when (workload) {
            AvailabilityStatus.CLOSED -> stringProvider.getStringFormatted(ResourceIds.waiting_time_closed)
            AvailabilityStatus.OPEN -> stringProvider.getStringFormatted(ResourceIds.waiting_time_open)
            // When both bounds equal 7, FULL shows ">7" and other non-open, non-closed statuses
            // show "~7". Differing bounds always use the range form.
            AvailabilityStatus.FULL -> formatTimeRange(minTime, maxTime, greaterThanFormat)
            else -> formatTimeRange(minTime, maxTime, approximateFormat)
        }
    }

    private fun formatTimeRange(minTime: Int, maxTime: Int, sameTimeFormat: String): String {
        val timeRange = if (minTime == maxTime) {
            sameTimeFormat.format(minTime)
        } else {
            minuteRangeFormat.format(minTime, maxTime)
        }
        return stringProvider.getStringFormatted(ResourceIds.waiting_time_minutes, timeRange)
    }

    private fun mapQueue(response: Checkpoint) = TableItemUiModel(
        title = response.name,
        subtitle = formatLastUpdate(response.lastUpdateDate),
        disclaimer = indicatorText(response.waitingTimeIndicator),
        value = formatWaitingTime(
            response.waitingTimeIndicator,
            response.minTime,
            response.maxTime,
        ),
        waitingTimeIndicator = response.waitingTimeIndicator,
    )

    private fun mapTerminal(terminal: Terminal) = TerminalUiModel(
        name = terminal.name,
        checkpoints = terminal.checkpoints.map { mapQueue(it) },
    )

    fun mapTerminals(terminals: List<Terminal>) = terminals.map { mapTerminal(it) }
}
