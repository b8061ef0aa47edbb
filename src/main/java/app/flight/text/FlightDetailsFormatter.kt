/*
 * Builds a multi-line plain-text summary of a flight: route headline, flight number, both airports
 * with an optional terminal, the departure time and the arrival time. Each line comes from a
 * formatted string resource and ends with a newline, and the finished text is trimmed.
 */
package app.flight.text

import app.common.ResourceProvider
import app.res.ResourceIds
import app.trip3.Flight
import app.trip3.FlightEvent
import datetime.format.DateTimeFormatter2

class FlightDetailsFormatter(
    private val dateTimeFormatter: DateTimeFormatter2,
    private val stringProvider: ResourceProvider,
) {

    /**
     * This member extension is usable only inside this class. It appends the formatted resource
     * plus a newline and returns the same builder.
     */
    private fun StringBuilder.appendLine(resId: Int, vararg args: String): StringBuilder {
        append(stringProvider.getStringFormatted(resId, *args))
        append('\n')
        return this
    }

    private fun formatTravelDates(departureEvent: FlightEvent, arrivalEvent: FlightEvent): String {
        val local = departureEvent.localTime
        val otherLocal = arrivalEvent.localTime

        val str = stringProvider.getStringFormatted(
            resId = ResourceIds.detailsArrivalTime,
            dateTimeFormatter.run {
                // Only the day of year is compared. The same day gives formatLocalDateTime of the
                // arrival; otherwise formatDateTimePattern is used.
                if (local.dayOfYear() == otherLocal.dayOfYear()) {
                    formatLocalDateTime(otherLocal)
                } else {
                    formatDateTimePattern(otherLocal)
                }
            }
        )
        return str
    }

    private fun formatOptionalNote(flightEvent: FlightEvent): String {
        // A null terminal yields an empty string. Otherwise a leading space separates the note
        // from the airport title it is appended to.
        return flightEvent.terminal?.let { terminal -> " " + stringProvider.getStringFormatted(ResourceIds.detailsTerminal, terminal) }.orEmpty()
    }

    fun formatFlightDetails(flight: Flight): String {
        return buildString {
            appendLine(ResourceIds.detailsHeadline, flight.route.title)
            if (flight.hasOperatingCarrier) {
                appendLine(ResourceIds.detailsFlightNumberWithCarrier, flight.flightNumber.toString(), flight.operatingCarrier.toString())
            } else {
                appendLine(ResourceIds.detailsFlightNumber, flight.flightNumber.toString())
            }
            val departureAirport = flight.departureAirport
            val departureNote = formatOptionalNote(flight.departureEvent)
            appendLine(ResourceIds.detailsDepartureAirport, departureAirport.displayTitle + departureNote)
            appendLine(ResourceIds.detailsArrivalAirport, flight.arrivalAirport.displayTitle + formatOptionalNote(flight.arrivalEvent))
            appendLine(ResourceIds.detailsDepartureTime, dateTimeFormatter.formatDateTimePattern(flight.departureEvent.localTime))
            append(formatTravelDates(flight.departureEvent, flight.arrivalEvent))
            append('\n')
        }.trim()
    }
}
