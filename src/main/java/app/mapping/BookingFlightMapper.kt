/*
 * Converts a booking API flight response into the domain Flight. Dates, aircraft, previous-flight
 * and irregularity data go to injected mappers, while event times, duration, status and boarding
 * time are parsed here. Airports and airlines are built from IATA codes alone, with an empty city
 * and an empty airline name. An unparseable duration becomes zero, and a null status or boarding
 * time stays null rather than failing the mapping.
 */
package app.mapping

import airport2.Airport
import airport2.City
import app.booking.mapping.DateParser
import app.booking.mapping.PreviousFlightMapper
import app.booking.mapping.TransportationInformationMapper
import app.flightstatus3.FlightEvent
import app.flightstatus3.FlightStatus
import app.logging.Logger2
import app.parsing.DateTimeParser
import app.trip3.Airline
import app.trip3.Flight
import app.trip3.FlightEventInfo
import booking.mapping2.FlightIrregMapper
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseEvent
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseFlight
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class BookingFlightMapper(
    private val dateTimeWithOffsetFormatter: DateTimeParser,
    private val bookingDateFormatter: DateParser,
    private val bookingAircraftMapper: TransportationInformationMapper,
    private val bookingPreviousFlightMapper: PreviousFlightMapper,
    private val flightIrregMapper: FlightIrregMapper,
) {

    fun mapFlight(flight: BookingResponseFlight): Flight {
        val departureAirport = createAirport(flight.departure.airport.iataCode)
        val arrivalAirport = createAirport(flight.arrival.airport.iataCode)
        val number = flight.number
        val date = bookingDateFormatter.parseDate(flight.date)
        val duration = parseDuration(flight.duration)
        val departureEvent = mapEvent(flight.departure)
        val arrivalEvent = mapEvent(flight.arrival)
        val airline = createAirline(flight.airline.iataCode)
        val operatingAirline = createAirline(flight.operatingAirline.iataCode)
        // The wetlease airline is optional, and a missing one yields null instead of an Airline.
        val wetleaseAirline = flight.wetleaseAirline?.let { createAirline(it.iataCode) }
        val operatingNumber = flight.operatingNumber
        val transportation = bookingAircraftMapper.toTransportationInfo(flight.transportationInformation)
        val irregInfo = flightIrregMapper.toFlightInfo(flight.irreg)
        val status = mapOverallStatus(flight.overallStatus)
        val disclaimer = flight.disclaimer
        val processEvent = FlightEvent.fromString(flight.processStatus)
        val previousFlight = bookingPreviousFlightMapper.toPreviousFlight(flight.previousFlight)
        val boardingTime = parseBoardingTime(flight)
        val onBoardWifiUrl = flight.onBoardWifiUrl
        val inflightEntertainmentUrl = flight.inflightEntertainmentUrl

        // The first fourteen arguments are positional, so their order must match the order of
        // Flight's constructor parameters; the remaining arguments are named.
        return Flight(
            number,
            date,
            duration,
            departureEvent,
            arrivalEvent,
            departureAirport,
            arrivalAirport,
            airline,
            operatingAirline,
            wetleaseAirline,
            operatingNumber,
            transportation,
            status,
            processEvent,
            boardingTime = boardingTime,
            disclaimer = disclaimer,
            previousFlight = previousFlight,
            irregularStatus = irregInfo,
            onBoardWifiUrl = onBoardWifiUrl,
            inflightEntertainmentUrl = inflightEntertainmentUrl,
        )
    }

    fun parseDuration(duration: String?): Period {
        // Period.parse expects an ISO-8601 period, so PT1H30M gives 1 hour 30 minutes. Any
        // exception from parsing, such as one for malformed text, is logged and yields Period.ZERO
        // so the rest of the flight still maps.
        return try {
            Period.parse(duration)
        } catch (e: Exception) {
            Logger2.error("Error with parsing flight duration $e")
            Period.ZERO
        }
    }

    fun createAirline(iataCode: String): Airline {
        // The name is left empty, and only the IATA code is carried over from the response.
        return Airline(iataCode, "")
    }

    fun createAirport(iataCode: String): Airport {
        // City.empty fills the city because the response supplies only the IATA code.
        return Airport(iataCode, city = City.empty)
    }

    private fun mapEvent(response: BookingResponseEvent): FlightEventInfo {
        return with(response) {
            // When bestTime is null, the scheduled time is reused, so the best and scheduled times
            // are then equal. The event status goes through the same null-tolerant mapping as the
            // overall status.
            FlightEventInfo(
                dateTimeWithOffsetFormatter.parseDateTime(scheduledTime),
                dateTimeWithOffsetFormatter.parseDateTime(bestTime ?: scheduledTime),
                mapOverallStatus(status),
                terminal,
                gate,
            )
        }
    }

    private fun parseBoardingTime(flight: BookingResponseFlight): DateTime? {
        val boardingTime = flight.boardingTime
        return boardingTime?.let {
            // This uses the companion's offset-keeping formatter rather than the injected
            // dateTimeWithOffsetFormatter. A value ending in +0200 therefore keeps a +02:00 zone
            // instead of being shifted.
            offsetFormatter.parseDateTime(it)
        }
    }

    private fun mapOverallStatus(status: String?): FlightStatus? {
        // A null status maps to null without calling FlightStatus.fromString.
        return status?.let {
            FlightStatus.fromString(it)
        }
    }

    companion object {
        // Keeps the offset contained in the boarding time instead of converting to the default zone.
        private val offsetFormatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mmZ")
            .withLocale(Locale.US)
            .withOffsetParsed()
    }
}
