/*
 * Translates flights in both directions between the trip model and the Room layer. For reading,
 * toFlight takes a FlightDBRel whose airline, aircraft and airport rows are already loaded, and
 * rebuilds the events, carriers, previous flight and irregular status from them. For writing,
 * toFlightDBRel flattens a flight into one Flight row plus single-element sets of the rows that
 * row refers to, so the caller can store them together. The list methods map item by item and keep
 * the order. The mapper holds only its three delegate mappers.
 */
package app.flight2

import airline2.AirlineMapper
import airport.AirportDBMapper
import app.aircraft.AircraftDbMapper
import app.flightstatus3.Disruption
import app.rebooking.link.LinkId
import app.rebooking.link.LinkStatus
import app.trip3.FlightEvent
import app.trip3.PreviousFlight
import org.joda.time.DateTime
import app.trip3.Flight as TripFlight

/**
 * Converts between the domain flight and its Flight row with the airline, aircraft and airport
 * rows it refers to. The irregular status is stored as its disruption and its rebooking link id.
 */
class FlightDBMapper(
    private val airportDBMapper: AirportDBMapper,
    private val airlineMapper: AirlineMapper,
    private val aircraftDbMapper: AircraftDbMapper,
) {

    /**
     * Each event is rebuilt from its embedded columns. The departure and arrival airports come
     * from the relation's loaded airport rows, not from the codes inside the events. The irregular
     * status joins the stored disruption with the stored link id, which may be null.
     */
    fun toFlight(flightDBRel: FlightDBRel): TripFlight {
        val row = flightDBRel.flight
        return TripFlight(
            number = row.number,
            date = row.date,
            duration = row.duration,
            departureEvent = toFlightEvent(row.departure),
            arrivalEvent = toFlightEvent(row.arrival),
            departureAirport = airportDBMapper.toAirport(flightDBRel.departureAirport),
            arrivalAirport = airportDBMapper.toAirport(flightDBRel.arrivalAirport),
            marketingCarrier = airlineMapper.toAirline(flightDBRel.marketingAirline),
            operatingCarrier = airlineMapper.toAirline(flightDBRel.operatingAirline),
            wetleaseAirline = flightDBRel.wetleaseAirline?.let { airlineMapper.toAirline(it) },
            operatingNumber = row.operatingNumber,
            transportationInfo = aircraftDbMapper.toAircraft(flightDBRel.aircraft),
            overallStatus = row.overallStatus,
            processStatus = row.processStatus,
            boardingTime = row.boardingTime,
            disclaimer = row.disclaimer,
            previousFlight = toPreviousFlight(row),
            irregularStatus = LinkStatus.fromStatusAndLinkId(row.irregStatus, LinkId.of(row.irregLinkId)),
            onBoardWifiUrl = row.onboardWifiUrl,
            inflightEntertainmentUrl = row.inflightEntertainmentUrl,
        )
    }

    /**
     * The row's updateTime is the time of this mapping, i.e. when the flight is written.
     */
    fun toFlightDBRel(flight: TripFlight): FlightDBRel {
        // The aircraft row is built once and feeds both the model-name column and the aircrafts
        // set. When it is null, aircraftModelName is null and the set is empty, so a flight with
        // no known aircraft stores no aircraft row.
        val aircraftDB = aircraftDbMapper.toAircraftDB(flight.transportationInfo)
        // The irregular status is split into two columns: disruptionOf gives the disruption and
        // flight.linkId gives the link id. boardingTime is also kept as displayBoardingTime, its
        // wall-clock local date-time without a zone.
        val row = Flight(
            number = flight.number,
            date = flight.date,
            duration = flight.duration,
            overallStatus = flight.overallStatus,
            irregStatus = disruptionOf(flight.irregularStatus),
            airlineIataCode = flight.marketingCarrier.iataCode,
            operatingAirlineIataCode = flight.operatingCarrier.iataCode,
            wetleaseAirlineIataCode = flight.wetleaseAirline?.iataCode,
            operatingNumber = flight.operatingNumber,
            aircraftModelName = aircraftDB?.modelName,
            updateTime = DateTime.now(),
            boardingTime = flight.boardingTime,
            displayBoardingTime = flight.boardingTime?.toLocalDateTime(),
            disclaimer = flight.disclaimer,
            processStatus = flight.processStatus,
            irregLinkId = flight.linkId?.value,
            previousFlightOperatingAirline = flight.previousFlight?.operatingAirline,
            previousFlightOperatingNumber = flight.previousFlight?.operatingNumber,
            previousFlightDate = flight.previousFlight?.date,
            onboardWifiUrl = flight.onBoardWifiUrl,
            inflightEntertainmentUrl = flight.inflightEntertainmentUrl,
            id = flight.flightId,
            departure = toFlightEventDB(flight.departureEvent, flight.departureAirport.iataCode),
            arrival = toFlightEventDB(flight.arrivalEvent, flight.arrivalAirport.iataCode),
        )
        // Each set holds at most one row, built from the same carriers and airports whose codes
        // went into the Flight row. The row's foreign keys therefore point at rows in these sets.
        return FlightDBRel(
            flight = row,
            airlines = setOf(airlineMapper.toAirlineDB(flight.marketingCarrier)),
            operatingAirlines = setOf(airlineMapper.toAirlineDB(flight.operatingCarrier)),
            wetleaseAirlines = setOfNotNull(flight.wetleaseAirline?.let { airlineMapper.toAirlineDB(it) }),
            aircrafts = setOfNotNull(aircraftDB),
            departureAirports = setOf(airportDBMapper.toAirportDB(flight.departureAirport)),
            arrivalAirports = setOf(airportDBMapper.toAirportDB(flight.arrivalAirport)),
        )
    }

    /** The stored flight as the domain model; [toFlight] under the name the notification repository calls. */
    fun toDomain(flightDBRel: FlightDBRel): TripFlight = toFlight(flightDBRel)

    /**
     * Maps each flight in order; an empty list gives an empty list.
     */
    fun toFlightDBRels(flights: List<TripFlight>): List<FlightDBRel> = flights.map { toFlightDBRel(it) }

    fun toFlights(flightDBRels: List<FlightDBRel>): List<TripFlight> = flightDBRels.map { toFlight(it) }

    /**
     * The embedded airportIataCode is dropped here; toFlight takes the airports from the relation
     * instead.
     */
    private fun toFlightEvent(eventDB: FlightEventDB) = FlightEvent(
        scheduledTime = eventDB.scheduledTime,
        bestTime = eventDB.bestTime,
        status = eventDB.status,
        terminal = eventDB.terminal,
        gate = eventDB.gate,
    )

    /**
     * The airport code comes from the flight's airport, not from the event. It fills the
     * departure_ or arrival_ airport column that the foreign key checks.
     */
    private fun toFlightEventDB(event: FlightEvent, airportIataCode: String) = FlightEventDB(
        scheduledTime = event.scheduledTime,
        bestTime = event.bestTime,
        status = event.status,
        airportIataCode = airportIataCode,
        terminal = event.terminal,
        gate = event.gate,
    )

    /** Stored only when all three parts are known. */
    private fun toPreviousFlight(row: Flight): PreviousFlight? {
        // A single missing part drops the whole previous flight. For example, an airline and a
        // number with no date give null.
        val airline = row.previousFlightOperatingAirline ?: return null
        val number = row.previousFlightOperatingNumber ?: return null
        val date = row.previousFlightDate ?: return null
        return PreviousFlight(airline, number, date)
    }

    /**
     * Only the Status and StatusWithRebooking kinds yield a disruption; any other LinkStatus
     * stores null. On reading, toFlight then passes that null disruption, together with the link
     * id, to LinkStatus.fromStatusAndLinkId.
     */
    private fun disruptionOf(status: LinkStatus): Disruption? = when (status) {
        is LinkStatus.Status -> status.status
        is LinkStatus.StatusWithRebooking -> status.status
        else -> null
    }
}
