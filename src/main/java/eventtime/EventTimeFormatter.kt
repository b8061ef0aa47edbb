/*
 * Formats an event time against a reference FlightEvent's scheduled local time. When both fall on
 * the same day it uses the injected formatter's formatLocalDateTime, and otherwise it uses
 * formatDateTimePattern. The two public methods differ only in where the event time comes from.
 */
package eventtime

import app.trip3.FlightEvent
import datetime.format.DateTimeFormatter
import org.joda.time.LocalDateTime

class EventTimeFormatter(private val dateTimeFormatter: DateTimeFormatter) {

    private fun isSameDay(firstEvent: LocalDateTime, secondEvent: LocalDateTime): Boolean {
        return datetime.isSameDay(firstEvent, secondEvent)
    }

    private fun formatDate(timeToDisplay: LocalDateTime): String {
        return dateTimeFormatter.formatLocalDateTime(timeToDisplay)
    }

    private fun formatDateTime(timeToDisplay: LocalDateTime): String {
        return dateTimeFormatter.formatDateTimePattern(timeToDisplay)
    }

    private fun formatForDisplay(event: LocalDateTime, referenceEvent: LocalDateTime): String {
        return if (isSameDay(event, referenceEvent)) {
            formatDate(event)
        } else {
            formatDateTime(event)
        }
    }

    /**
     * Takes an already-known LocalDateTime, such as a time that is not stored on a FlightEvent.
     */
    fun formatEventTime(eventTime: LocalDateTime, referenceEvent: FlightEvent): String {
        return formatForDisplay(eventTime, referenceEvent.scheduledLocalDateTime)
    }

    /**
     * Compares the event's localTime, not its scheduled time, against the reference's
     * scheduledLocalDateTime.
     */
    fun formatEvent(event: FlightEvent, referenceEvent: FlightEvent): String {
        val eventTime = event.localTime
        return formatForDisplay(eventTime, referenceEvent.scheduledLocalDateTime)
    }
}
