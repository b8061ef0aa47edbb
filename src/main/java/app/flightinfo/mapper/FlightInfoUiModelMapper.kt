/*
 * Builds the FlightInfoUiModel for a single flight leg, either from a bare Flight or from a
 * FlightBooking that wraps one. Both paths run the same pipeline: resolve the departure and
 * arrival statuses, map them to display resources, and pass them with the scheduled dates to the
 * event mapper. They then add the airport IATA codes, the formatted duration and a middle status.
 * The paths differ only in where the cancellation, anomaly and middle-status inputs come from: the
 * flight's own flags, or the status resolved for the booking.
 */
package app.flightinfo.mapper

import app.flight.text.FlightStatusMapper
import app.flightstatus.FlightStatusResolver
import app.trip3.Flight
import app.trip3.FlightBooking
import booking.BookingStatusResolver
import datetime.format.DurationFormatter
import ui.flightinfo.FlightInfoUiModel

class FlightInfoUiModelMapper(
    private val flightEventMapper: FlightEventUiModelMapper,
    private val flightStatusDurationFormatter: DurationFormatter,
    private val middleStatusUiModelMapper: MiddleStatusUiModelMapper,
    private val flightStatusResourcesMapper: FlightStatusMapper,
    private val flightStatusMapper: FlightStatusResolver,
    private val anomalyProvider: BookingStatusResolver
) {

    /**
     * Everything here comes from the Flight itself, and flight.isCanceled fills both flag
     * arguments of mapDeparture and mapArrival. The middle status comes from the flight-based
     * branch of MiddleStatusUiModelMapper.
     */
    fun mapFlight(flight: Flight): FlightInfoUiModel {
        // Departure uses resolveAlternateStatus while arrival uses resolveStatus, so the two ends
        // of the same leg can show different statuses.
        val departureStatus = flightStatusMapper.resolveAlternateStatus(flight).let(flightStatusResourcesMapper::mapStatus)
        val departure = flightEventMapper.mapDeparture(departureStatus, flight.departureScheduledDate, flight.isCanceled, flight.isCanceled)
        val departureIata = flight.departureAirport.iataCode
        val arrivalStatus = flightStatusMapper.resolveStatus(flight).let(flightStatusResourcesMapper::mapStatus)
        // mapArrival gets the departure scheduled date in addition to the arrival date.
        val arrival =
            flightEventMapper.mapArrival(arrivalStatus, flight.arrivalScheduledDate, flight.departureScheduledDate, flight.isCanceled, flight.isCanceled)
        val arrivalIata = flight.arrivalAirport.iataCode
        val duration = flightStatusDurationFormatter.formatFlightDuration(flight)
        val middleUiModel = middleStatusUiModelMapper.mapFlightStatus(flight)
        val isAnomaly = flight.hasAnomaly
        val isCanceled = flight.isCanceled
        return FlightInfoUiModel(
            departureFlight = departure,
            arrivalFlight = arrival,
            departureIataCode = departureIata,
            arrivalIataCode = arrivalIata,
            duration = duration,
            middleStatusUiModel = middleUiModel,
            isAnomalyFlightStatus = isAnomaly,
            isCancelled = isCanceled
        )
    }

    /**
     * The booking status is resolved once and shared by both event mappers, so departure and
     * arrival get the same isGardaVio and isCancelled values.
     */
    fun mapBooking(flightBooking: FlightBooking): FlightInfoUiModel {
        val flight = flightBooking.flight
        val flightStatus = anomalyProvider.bookingStatus(flightBooking)
        val departureStatus = flightStatusMapper.resolveAlternateStatus(flight).let(flightStatusResourcesMapper::mapStatus)
        val departure =
            flightEventMapper.mapDeparture(departureStatus, flight.departureScheduledDate, flightStatus.isGardaVio, flightStatus.isCancelled)
        val departureIata = flight.departureAirport.iataCode
        val arrivalStatus = flightStatusMapper.resolveStatus(flight).let(flightStatusResourcesMapper::mapStatus)
        val arrival = flightEventMapper
            .mapArrival(arrivalStatus, flight.arrivalScheduledDate, flight.departureScheduledDate, flightStatus.isGardaVio, flightStatus.isCancelled)
        val arrivalIata = flight.arrivalAirport.iataCode
        val duration = flightStatusDurationFormatter.formatFlightDuration(flight)
        val middleUiModel = middleStatusUiModelMapper.mapBookingStatus(flightBooking)
        // Here the anomaly flag is true when the flight is inbound or delayed; flight.hasAnomaly
        // is not consulted on this path.
        val isAnomaly = flight.isInboundFlight || flight.hasDelay
        // Cancellation reflects the booking being inactive rather than flight.isCanceled.
        val isCanceled = flightBooking.isInactive()
        return FlightInfoUiModel(
            departureFlight = departure,
            arrivalFlight = arrival,
            departureIataCode = departureIata,
            arrivalIataCode = arrivalIata,
            duration = duration,
            middleStatusUiModel = middleUiModel,
            isAnomalyFlightStatus = isAnomaly,
            isCancelled = isCanceled
        )
    }
}
