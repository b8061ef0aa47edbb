package app.flight2

import androidx.room.Embedded
import androidx.room.Relation
import airline2.AirlineDB
import airport.AirportDB
import app.aircraft.AircraftDB

/**
 * A Flight row with the rows it refers to: marketing, operating and wetlease airline, aircraft,
 * departure and arrival airport. Each relation holds at most one row; an airline or airport that
 * is missing from its table leaves its set empty.
 */
data class FlightDBRel(
    @Embedded
    val flight: Flight = Flight(),
    @Relation(parentColumn = "airlineIataCode", entityColumn = "iataCode")
    val airlines: Set<AirlineDB> = emptySet(),
    @Relation(parentColumn = "operatingAirlineIataCode", entityColumn = "iataCode")
    val operatingAirlines: Set<AirlineDB> = emptySet(),
    @Relation(parentColumn = "wetleaseAirlineIataCode", entityColumn = "iataCode")
    val wetleaseAirlines: Set<AirlineDB> = emptySet(),
    @Relation(parentColumn = "aircraftModelName", entityColumn = "modelName")
    val aircrafts: Set<AircraftDB> = emptySet(),
    @Relation(parentColumn = "departure_airportIataCode", entityColumn = "iataCode")
    val departureAirports: Set<AirportDB> = emptySet(),
    @Relation(parentColumn = "arrival_airportIataCode", entityColumn = "iataCode")
    val arrivalAirports: Set<AirportDB> = emptySet(),
) {
    /** The marketing airline; only its code when the Airline table has no row for it. */
    val marketingAirline: AirlineDB
        get() = airlines.firstOrNull() ?: AirlineDB(flight.airlineIataCode, "")

    val operatingAirline: AirlineDB
        get() = operatingAirlines.firstOrNull() ?: AirlineDB(flight.operatingAirlineIataCode, "")

    val wetleaseAirline: AirlineDB?
        get() = wetleaseAirlines.firstOrNull()
            ?: flight.wetleaseAirlineIataCode?.let { AirlineDB(it, "") }

    val aircraft: AircraftDB?
        get() = aircrafts.firstOrNull()

    /** Throws NoSuchElementException when the departure airport row is missing. */
    val departureAirport: AirportDB
        get() = departureAirports.first()

    /** Throws NoSuchElementException when the arrival airport row is missing. */
    val arrivalAirport: AirportDB
        get() = arrivalAirports.first()

    val origin: AirportDB
        get() = departureAirport

    val destination: AirportDB
        get() = arrivalAirport
}
