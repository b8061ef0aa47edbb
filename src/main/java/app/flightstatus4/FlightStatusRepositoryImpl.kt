/*
 * Exposes the network flight status provider as a FlightResultRepository, and runs each of the
 * four searches through the same pipeline. Each search calls the provider, logs success or failure
 * with its parameters, rejects an empty result list, and maps any error to a domain exception.
 * FlightStatusErrorMapper is the only place errors are translated. The FlightNotFoundException
 * raised for an empty list therefore reaches the mapper, like any network failure, instead of
 * going straight to the subscriber.
 */
package app.flightstatus4

import app.flightsearch.FlightResultRepository
import app.logging.Logger
import app.trip3.Flight
import com.ixlelia.lhgroupapp.flightstatus.data.FlightNotFoundException
import io.reactivex.rxjava3.core.Single
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

class FlightStatusRepositoryImpl(private val flightStatusErrorMapper: FlightStatusErrorMapper,
                                 private val flightStatusNetworkProvider: FlightStatusRepository) : FlightResultRepository {

    /**
     * Moves a successful but empty response onto the error path, so a search with no results
     * fails; a non-empty list passes through unchanged.
     */
    private fun List<Flight>.ensureFlightsFound(): List<Flight> {
        if (this.isEmpty()) {
            Logger.debug("Flight Status search FlightNotFoundException")
            throw FlightNotFoundException()
        } else {
            return this
        }
    }

    /**
     * The search window is given by departure date-times from and to, and both are passed to the
     * provider as they are.
     */
    override fun searchByRouteBetween(departureAirportIataCode: String,
                                      arrivalAirportIataCode: String,
                                      departureDateTimeFrom: LocalDateTime,
                                      departureDateTimeTo: LocalDateTime): Single<List<Flight>> {
        // Operator order matters here. doOnSuccess and doOnError sit before map, so the logs show
        // only the provider's own outcome: an empty list still logs as success before map fails
        // it. onErrorResumeNext comes last, so it catches both provider errors and the empty-list
        // exception.
        return flightStatusNetworkProvider.flightsByRoute(departureAirportIataCode,
                arrivalAirportIataCode,
                departureDateTimeFrom,
                departureDateTimeTo)
                .doOnSuccess { Logger.info("Successfully search by route departureAirportIataCode: $departureAirportIataCode arrivalAirportIataCode: $arrivalAirportIataCode departureDateTimeFrom: $departureDateTimeFrom" + "departureDateTimeTo: $departureDateTimeTo") }
                .doOnError { Logger.info("Error search by route departureAirportIataCode: $departureAirportIataCode arrivalAirportIataCode: $arrivalAirportIataCode departureDateTimeFrom: $departureDateTimeFrom" + "departureDateTimeTo: $departureDateTimeTo message: ${it.message}") }
                .map { it.ensureFlightsFound() }
                .onErrorResumeNext { Single.error(flightStatusErrorMapper.mapError(it)) }
    }

    /**
     * Same pipeline as the route search, keyed by arrival airport and an arrival time window.
     */
    override fun searchByArrivalAirport(arrivalAirportIataCode: String,
                                        arrivalDateTimeFrom: LocalDateTime,
                                        arrivalDateTimeTo: LocalDateTime): Single<List<Flight>> {
        return flightStatusNetworkProvider.arrivals(arrivalAirportIataCode,
                arrivalDateTimeFrom,
                arrivalDateTimeTo)
                .doOnSuccess { Logger.info("Successfully search by arrival airport" + "arrivalAirportIataCode: $arrivalAirportIataCode departureDateTimeFrom: $arrivalDateTimeFrom" + "departureDateTimeTo: $arrivalDateTimeTo") }
                .doOnError { Logger.info("Error search by arrival airport arrivalAirportIataCode: $arrivalAirportIataCode departureDateTimeFrom: $arrivalDateTimeFrom" + "departureDateTimeTo: $arrivalDateTimeTo message: ${it.message}") }
                .map { it.ensureFlightsFound() }
                .onErrorResumeNext { Single.error(flightStatusErrorMapper.mapError(it)) }
    }

    /**
     * Looks up a flight by operator and number on a calendar date. The result is still a list and
     * must not be empty.
     */
    override fun searchByFlightNumber(flightOperator: String, flightNumber: String, flightDate: LocalDate): Single<List<Flight>> {
        return flightStatusNetworkProvider.flightByNumber(flightOperator,
                flightNumber,
                flightDate)
                .doOnSuccess { Logger.info("Successfully search by flight flightOperator: $flightOperator flightNumber: $flightNumber flightDate: $flightDate") }
                .doOnError { Logger.info("Error search by flight flightOperator: $flightOperator flightNumber: $flightNumber flightDate: $flightDate" + "message: ${it.message}") }
                .map { it.ensureFlightsFound() }
                .onErrorResumeNext { Single.error(flightStatusErrorMapper.mapError(it)) }
    }

    /**
     * Same pipeline, keyed by departure airport and a departure time window.
     */
    override fun searchByDepartureAirport(departureAirportIataCode: String,
                                          departureDateTimeFrom: LocalDateTime,
                                          departureDateTimeTo: LocalDateTime): Single<List<Flight>> {
        return flightStatusNetworkProvider.departures(departureAirportIataCode,
                departureDateTimeFrom,
                departureDateTimeTo)
                .doOnSuccess { Logger.info("Successfully search by departure airport departureAirportIataCode: $departureAirportIataCode departureDateTimeFrom: $departureDateTimeFrom" + "departureDateTimeTo: $departureDateTimeTo") }
                .doOnError { Logger.info("Error search by search by departure airport departureAirportIataCode: $departureAirportIataCode departureDateTimeFrom: $departureDateTimeFrom" + "departureDateTimeTo: $departureDateTimeTo message: ${it.message}") }
                .map { it.ensureFlightsFound() }
                .onErrorResumeNext { Single.error(flightStatusErrorMapper.mapError(it)) }
    }
}
