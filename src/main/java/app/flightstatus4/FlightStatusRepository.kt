/*
 * Fetches flight status lists from FlightStatusApi by departure airport, arrival airport, route or
 * flight number, and turns each response into a list of Flight through FlightStatusMapper. Each
 * public method turns its Joda date and time arguments into strings with the shared formatters,
 * calls one API method, maps the response and subscribes on the computation scheduler from
 * DispatcherProvider. Nothing runs until the returned Single is subscribed. The class holds no
 * state beyond its three injected collaborators.
 */
package app.flightstatus4

import app.coroutines2.DispatcherProvider
import app.flightstatus2.FlightStatusApi
import app.flightstatus2.FlightStatusMapper
import app.trip3.Flight
import com.ixlelia.lhgroupapp.core.api.flightstatus.FlightStatusResponse
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.Locale

/**
 * Flight status repository.
 *
 * Supports operations for retrieval and mapping of flight status information.
 */
class FlightStatusRepository(
    private val flightStatusService: FlightStatusApi,
    private val flightStatusMapper: FlightStatusMapper,
    private val coreSchedulers: DispatcherProvider
) {

    companion object {
        /**
         * All four queries share this formatter. The US locale keeps the abbreviated month name in
         * English whatever the device locale, giving a two-digit day, a three-letter month and a
         * four-digit year with no separators.
         */
        private val dateFormatter: DateTimeFormatter =
            DateTimeFormat.forPattern("ddMMMyyyy").withLocale(Locale.US)
        /**
         * Prints 24-hour time with no separator, so 14:05 becomes "1405".
         */
        private val timeFormatter: DateTimeFormatter =
            DateTimeFormat.forPattern("HHmm")
    }

    fun departures(
        departureAirportIataCode: String,
        departureDateTimeFrom: LocalDateTime,
        departureDateTimeTo: LocalDateTime
    ): Single<List<Flight>> {
        // Only the date of the start of the window is sent; the end adds just its time, so the API
        // receives the window within the start date. Because subscribeOn is used, the API call is
        // subscribed on the computation scheduler wherever it sits in the chain.
        return flightStatusService.getFlightsFrom(
            airportCode = departureAirportIataCode,
            flightDateFrom = departureDateTimeFrom.toString(dateFormatter),
            flightTimeFrom = departureDateTimeFrom.toString(timeFormatter),
            flightTimeTo = departureDateTimeTo.toString(timeFormatter)
        )
            .map(DeparturesResponseMapper(flightStatusMapper))
            .subscribeOn(coreSchedulers.computation())
    }

    fun arrivals(
        arrivalAirportIataCode: String,
        arrivalDateTimeFrom: LocalDateTime,
        arrivalDateTimeTo: LocalDateTime
    ): Single<List<Flight>> {
        return flightStatusService.getFlightsTo(
            airportCode = arrivalAirportIataCode,
            flightDateFrom = arrivalDateTimeFrom.toString(dateFormatter),
            flightTimeFrom = arrivalDateTimeFrom.toString(timeFormatter),
            flightTimeTo = arrivalDateTimeTo.toString(timeFormatter)
        )
            .map(ArrivalsResponseMapper(flightStatusMapper))
            .subscribeOn(coreSchedulers.computation())
    }

    /**
     * Sends the same date and time strings as departures, with the arrival airport added as a
     * second filter.
     */
    fun flightsByRoute(
        departureAirportIataCode: String,
        arrivalAirportIataCode: String,
        departureDateTimeFrom: LocalDateTime,
        departureDateTimeTo: LocalDateTime
    ): Single<List<Flight>> {
        return flightStatusService.getFlightRoute(
            depAirportCode = departureAirportIataCode,
            arrAirportCode = arrivalAirportIataCode,
            flightDateFrom = departureDateTimeFrom.toString(dateFormatter),
            flightTimeFrom = departureDateTimeFrom.toString(timeFormatter),
            flightTimeTo = departureDateTimeTo.toString(timeFormatter)
        )
            .map(RouteResponseMapper(flightStatusMapper))
            .subscribeOn(coreSchedulers.computation())
    }

    fun flightByNumber(
        flightOperator: String,
        flightNumber: String,
        flightDate: LocalDate
    ): Single<List<Flight>> {
        // Takes a LocalDate rather than a LocalDateTime, so only a date string is sent, printed
        // directly through the shared formatter.
        return flightStatusService.getFlight(
            flightOperator = flightOperator,
            flightNumber = flightNumber,
            flightDate = dateFormatter.print(flightDate)
        )
            .map(FlightResponseMapper(flightStatusMapper))
            .subscribeOn(coreSchedulers.computation())
    }

    /**
     * Each of the four mapper classes passes the response unchanged to mapFlights, so every query
     * builds flights the same way. An error from the API Single skips the mapper and reaches the
     * subscriber.
     */
    private class DeparturesResponseMapper constructor(
        private val flightStatusMapper: FlightStatusMapper
    ) : Function<FlightStatusResponse, List<Flight>> {

        override fun apply(response: FlightStatusResponse): List<Flight> {
            return flightStatusMapper.mapFlights(response)
        }
    }

    private class ArrivalsResponseMapper constructor(
        private val flightStatusMapper: FlightStatusMapper
    ) : Function<FlightStatusResponse, List<Flight>> {

        override fun apply(response: FlightStatusResponse): List<Flight> {
            return flightStatusMapper.mapFlights(response)
        }
    }

    private class RouteResponseMapper constructor(
        private val flightStatusMapper: FlightStatusMapper
    ) : Function<FlightStatusResponse, List<Flight>> {

        override fun apply(response: FlightStatusResponse): List<Flight> {
            return flightStatusMapper.mapFlights(response)
        }
    }

    private class FlightResponseMapper constructor(
        private val flightStatusMapper: FlightStatusMapper
    ) : Function<FlightStatusResponse, List<Flight>> {

        override fun apply(response: FlightStatusResponse): List<Flight> {
            return flightStatusMapper.mapFlights(response)
        }
    }
}
