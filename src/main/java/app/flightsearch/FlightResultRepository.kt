/*
 * Declares the remote flight lookups: by route, by arrival airport, by departure airport, and by
 * operator plus flight number. Each is bounded by a date-time window or a single date and emits
 * one list of flights.
 */
package app.flightsearch

import app.trip3.Flight
import io.reactivex.rxjava3.core.Single
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

interface FlightResultRepository {

    fun searchByRouteBetween(departureAirportIataCode: String, arrivalAirportIataCode: String, departureDateTimeFrom: LocalDateTime, departureDateTimeTo: LocalDateTime): Single<List<Flight>>

    fun searchByArrivalAirport(arrivalAirportIataCode: String, arrivalDateTimeFrom: LocalDateTime, arrivalDateTimeTo: LocalDateTime): Single<List<Flight>>

    fun searchByFlightNumber(flightOperator: String, flightNumber: String, flightDate: LocalDate): Single<List<Flight>>

    fun searchByDepartureAirport(departureAirportIataCode: String, departureDateTimeFrom: LocalDateTime, departureDateTimeTo: LocalDateTime): Single<List<Flight>>
}
