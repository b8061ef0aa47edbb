/*
 * Defines the Room entity that stores flight legs. Foreign keys tie the marketing, operating and
 * wet-lease airline codes to the airline table, the aircraft model to the aircraft table, and the
 * embedded departure and arrival airport codes to the airport table. The matching airline,
 * aircraft and airport rows therefore have to be stored first. The composite index covers queries
 * on airline, number, date and both airports, and each foreign-key column has its own index.
 */
package app.flight2

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import airline2.AirlineDB
import airport.AirportDB
import app.aircraft.AircraftDB
import app.flightstatus3.Disruption
import app.flightstatus3.FlightEvent
import app.flightstatus3.FlightStatus
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.Period

/**
 * Row of the Flight table: one leg keyed by [id], the flight key of its marketing flight. The
 * departure and arrival events are embedded with the prefixes departure_ and arrival_. Room
 * builds rows through the no-argument constructor and the setters.
 */
@Entity(
    tableName = "Flight",
    foreignKeys = [
        ForeignKey(entity = AirlineDB::class, parentColumns = ["iataCode"], childColumns = ["airlineIataCode"]),
        ForeignKey(entity = AirlineDB::class, parentColumns = ["iataCode"], childColumns = ["operatingAirlineIataCode"]),
        ForeignKey(entity = AirlineDB::class, parentColumns = ["iataCode"], childColumns = ["wetleaseAirlineIataCode"]),
        ForeignKey(entity = AircraftDB::class, parentColumns = ["modelName"], childColumns = ["aircraftModelName"]),
        ForeignKey(entity = AirportDB::class, parentColumns = ["iataCode"], childColumns = ["departure_airportIataCode"]),
        ForeignKey(entity = AirportDB::class, parentColumns = ["iataCode"], childColumns = ["arrival_airportIataCode"]),
    ],
    indices = [
        Index(value = ["airlineIataCode", "number", "date", "departure_airportIataCode", "arrival_airportIataCode"]),
        Index(value = ["airlineIataCode"]),
        Index(value = ["operatingAirlineIataCode"]),
        Index(value = ["wetleaseAirlineIataCode"]),
        Index(value = ["aircraftModelName"]),
        Index(value = ["departure_airportIataCode"]),
        Index(value = ["arrival_airportIataCode"]),
    ]
)
/**
 * The defaults are only placeholders: empty strings, the date at epoch millisecond zero, a zero
 * period and empty events. A row not filled by a query or by the mapper keeps these values.
 * wetleaseAirlineIataCode and aircraftModelName may be null, and a foreign key does not check a
 * null child column, so flights with no wet lease or no aircraft can still be stored. The
 * departure_ and arrival_ prefixes give the embedded airport codes the exact column names that the
 * foreign keys and indices refer to.
 */
data class Flight(
    var number: String = "",
    var date: LocalDate = LocalDate(0L),
    var duration: Period = Period.ZERO,
    var overallStatus: FlightStatus? = null,
    var irregStatus: Disruption? = null,
    var airlineIataCode: String = "",
    var operatingAirlineIataCode: String = "",
    var wetleaseAirlineIataCode: String? = null,
    var operatingNumber: String = "",
    var aircraftModelName: String? = null,
    var updateTime: DateTime? = null,
    var boardingTime: DateTime? = null,
    var displayBoardingTime: LocalDateTime? = null,
    var disclaimer: Boolean? = null,
    var processStatus: FlightEvent? = null,
    var irregLinkId: Int? = null,
    var previousFlightOperatingAirline: String? = null,
    var previousFlightOperatingNumber: String? = null,
    var previousFlightDate: LocalDate? = null,
    @ColumnInfo(name = "onboardWifiUrl")
    var onboardWifiUrl: String? = null,
    var inflightEntertainmentUrl: String? = null,
    @PrimaryKey
    var id: String = "",
    @Embedded(prefix = "departure_")
    var departure: FlightEventDB = FlightEventDB.EMPTY,
    @Embedded(prefix = "arrival_")
    var arrival: FlightEventDB = FlightEventDB.EMPTY,
)
