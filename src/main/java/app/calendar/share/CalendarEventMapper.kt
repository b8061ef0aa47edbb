/*
 * Builds a calendar event from a flight: the title and location are formatted resource strings
 * holding the departure and arrival airport codes, the description comes from the flight
 * formatter, and the event spans departure to arrival.
 */
package app.calendar.share

import app.common.ResourceProvider
import app.flight.text.FlightDetailsFormatter
import app.res.ResourceIds
import app.trip3.Flight
import app.trip3.FlightBooking

class CalendarEventMapper(
    private val stringProvider: ResourceProvider,
    private val flightFormatter: FlightDetailsFormatter
) {
    fun toCalendarEvent(flight: Flight) = CalendarEvent(
            stringProvider.getStringFormatted(ResourceIds.calendar_event_title, flight.departureAirport.iataCode),
            flightFormatter.formatFlightDetails(flight),
            stringProvider.getStringFormatted(ResourceIds.calendar_event_location, flight.arrivalAirport.iataCode),
            flight.departure.dateTime,
            flight.arrival.dateTime,
            flight.arrivalAirport.timeZone)

    fun toCalendarEvent(booking: FlightBooking) = toCalendarEvent(booking.flight)
}
