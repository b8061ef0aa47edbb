/*
 * Converts a flight status response into the app's Flight models, one per returned flight. It
 * parses date and time strings with Joda-Time and hands airport, airline, duration and transport
 * details to the injected mappers. mapFlights is the only public entry point. Each flight goes
 * through mapFlight, which calls the private helpers for times, statuses, the previous flight and
 * the irregular status.
 */
package app.flightstatus2

import app.flightstatus3.Disruption
import app.flightstatus3.FlightStatus
import app.mapping.BookingFlightMapper
import app.rebooking.link.LinkStatus
import app.trip3.Flight
import app.trip3.FlightEvent
import app.trip3.PreviousFlight
import com.ixlelia.lhgroupapp.core.api.flightstatus.FlightStatusFlight
import com.ixlelia.lhgroupapp.core.api.flightstatus.FlightStatusIrregularStatus
import com.ixlelia.lhgroupapp.core.api.flightstatus.FlightStatusResponse
import com.ixlelia.lhgroupapp.core.api.flightstatus.FlightStatusResponsePreviousFlight
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.util.Locale

class FlightStatusMapper(
    private val flightMapper: BookingFlightMapper,
    private val flightStatusAircraftMapper: TransportationInfoMapper,
) {

    /**
     * The formatters are built once and shared by every call.
     */
    private companion object {
        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.US)
        /**
         * withOffsetParsed keeps the offset written in the string instead of converting to the
         * default zone, so a value ending in 14:30+0100 stays 14:30 at +01:00.
         */
        val DATE_TIME_FORMATTER: DateTimeFormatter = DateTimeFormat
            .forPattern("yyyy-MM-dd'T'HH:mmZ")
            .withLocale(Locale.US)
            .withOffsetParsed()
    }

    /**
     * Returns null when the flight has no boarding time; a present but malformed value makes
     * parseDateTime throw.
     */
    private fun FlightStatusFlight.parseBoardingTime() = boardingTime?.let {
        DATE_TIME_FORMATTER.parseDateTime(it)
    }

    /**
     * A null status gives null without calling findByMessage.
     */
    private fun parseStatus(status: String?) = status?.let { FlightStatus.findByMessage(it) }

    /**
     * Returns null when there is no previous flight; otherwise its date string must be in
     * yyyy-MM-dd form.
     */
    private fun mapPreviousFlight(previousFlight: FlightStatusResponsePreviousFlight?) =
        previousFlight?.let {
            PreviousFlight(
                operatingAirline = it.operatingAirline,
                operatingNumber = it.operatingNumber,
                date = DATE_FORMATTER.parseLocalDate(it.date)
            )
        }

    /**
     * Parse failures in any date or time field are not caught here, so one bad field fails the
     * whole mapping. When the API sends no best time, the scheduled time is used in its place, so
     * bestTime is never null: with a scheduled time of 10:00 and no best time, both are 10:00.
     */
    private fun mapFlight(flight: FlightStatusFlight) = Flight(
        number = flight.number,
        date = DATE_FORMATTER.parseLocalDate(flight.date),
        duration = flightMapper.parseDuration(flight.duration),
        departureEvent = FlightEvent(
            scheduledTime = DATE_TIME_FORMATTER.parseDateTime(flight.flightStatusDeparture.scheduledTime),
            bestTime = DATE_TIME_FORMATTER.parseDateTime(
                flight.flightStatusDeparture.bestTime ?: flight.flightStatusDeparture.scheduledTime
            ),
            status = parseStatus(flight.flightStatusDeparture.status),
            terminal = flight.flightStatusDeparture.terminal,
            gate = flight.flightStatusDeparture.gate
        ),
        arrivalEvent = FlightEvent(
            scheduledTime = DATE_TIME_FORMATTER.parseDateTime(flight.flightStatusArrival.scheduledTime),
            bestTime = DATE_TIME_FORMATTER.parseDateTime(flight.flightStatusArrival.bestTime ?: flight.flightStatusArrival.scheduledTime),
            status = parseStatus(flight.flightStatusArrival.status),
            terminal = flight.flightStatusArrival.terminal,
            gate = flight.flightStatusArrival.gate
        ),
        departureAirport = flightMapper.createAirport(flight.flightStatusDeparture.flightStatusAirport.iataCode),
        arrivalAirport = flightMapper.createAirport(flight.flightStatusArrival.flightStatusAirport.iataCode),
        marketingCarrier = flightMapper.createAirline(flight.flightStatusAirline.iataCode),
        operatingCarrier = flightMapper.createAirline(flight.flightStatusOperatingAirline.iataCode),
        wetleaseAirline = flight.flightStatusWetleaseAirline?.let { flightMapper.createAirline(it.iataCode) },
        operatingNumber = flight.operatingNumber,
        transportationInfo = flightStatusAircraftMapper.map(flight.transportationInformation),
        overallStatus = parseStatus(flight.overallStatus),
        processStatus = app.flightstatus3.FlightEvent.findByMessage(flight.processStatus),
        boardingTime = flight.parseBoardingTime(),
        disclaimer = flight.disclaimer,
        previousFlight = mapPreviousFlight(flight.previousFlight),
        irregularStatus = mapIrregularStatus(flight.irregularStatus),
        onBoardWifiUrl = flight.onBoardWifiUrl,
        inflightEntertainmentUrl = flight.inflightEntertainmentUrl
    )

    /**
     * A missing irregular status passes a null status on to Disruption.findByMessage.
     */
    private fun mapIrregularStatus(irregularStatus: FlightStatusIrregularStatus?) =
        LinkStatus.fromStatus(Disruption.findByMessage(irregularStatus?.status))

    /**
     * Keeps the order of apiEntity.flights. An exception from any single flight aborts the call,
     * so the caller gets no partial list.
     */
    fun mapFlights(apiEntity: FlightStatusResponse) = apiEntity.flights.map(::mapFlight)
}
