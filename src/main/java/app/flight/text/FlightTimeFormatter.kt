/*
 * Formats departure and arrival times for display. It appends a day offset produced by
 * DayOffsetFormatter and wraps scheduled times in a label resource for the summaries.
 */
package app.flight.text

import app.common.ResourceProvider
import app.flightstatus.DayOffsetFormatter
import app.res.ResourceIds
import app.trip3.FlightEvent
import datetime.format.DateTimeFormatter2

class FlightTimeFormatter(
    private val stringProvider: ResourceProvider,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val plusMinusDaysProvider: DayOffsetFormatter,
) {

    fun formatArrivalDateTime(arrivalEvent: FlightEvent, departureEvent: FlightEvent): String {
        // The offset compares the arrival's time with the departure's scheduled time, while the
        // shown clock is the arrival's local time.
        val days = plusMinusDaysProvider.formatDayOffset(arrivalEvent.time, departureEvent.scheduledTime)
        return dateTimeFormatter.formatLocalDateTime(arrivalEvent.localTime) + days
    }

    fun formatArrivalTime(arrivalEvent: FlightEvent, departureEvent: FlightEvent): String {
        // This is the fully scheduled variant: both the offset and the shown clock use scheduled
        // values.
        val days = plusMinusDaysProvider.formatDayOffset(arrivalEvent.scheduledTime, departureEvent.scheduledTime)
        return dateTimeFormatter.formatLocalDateTime(arrivalEvent.scheduledLocalDateTime) + days
    }

    fun formatArrivalSummary(arrivalEvent: FlightEvent, departureEvent: FlightEvent): String {
        return formatArrivalTime(arrivalEvent, departureEvent).let { arrivalTime ->
            stringProvider.getStringFormatted(ResourceIds.scheduledTimeLabel, arrivalTime)
        }
    }

    fun formatDepartureDateTime(departureEvent: FlightEvent): String {
        // The offset is measured between the departure's own time and its scheduled time.
        val days = plusMinusDaysProvider.formatDayOffset(departureEvent.time, departureEvent.scheduledTime)
        return dateTimeFormatter.formatLocalDateTime(departureEvent.localTime) + days
    }

    /**
     * No day offset is appended here, unlike in formatDepartureDateTime.
     */
    fun formatDepartureTime(departureEvent: FlightEvent): String = departureEvent
        .scheduledLocalDateTime
        .let(dateTimeFormatter::formatLocalDateTime)

    fun formatDepartureSummary(departureEvent: FlightEvent): String = departureEvent
        .let(::formatDepartureTime)
        .let { departureTime -> stringProvider.getStringFormatted(ResourceIds.scheduledTimeLabel, departureTime) }

    /**
     * Uses the scheduled local date-time, formatted through formatDate.
     */
    fun formatFlightDate(flightEvent: FlightEvent): String {
        return flightEvent.scheduledLocalDateTime.run(dateTimeFormatter::formatDate)
    }
}
