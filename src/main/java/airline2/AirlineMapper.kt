/*
 * Converts airlines field by field between the domain Airline and the stored AirlineDB, copying
 * iataCode and name both ways, and wraps a mapped airline payload with its timestamps into
 * AirlinesWithTimestampsDB.
 */
package airline2

import app.trip3.Airline
import mapping.AirlineMapped

class AirlineMapper {

    fun toAirline(airlineDB: AirlineDB): Airline = Airline(airlineDB.iataCode, airlineDB.name)

    fun toAirlineDB(airline: Airline): AirlineDB = AirlineDB(airline.iataCode, airline.name)

    fun toAirlineDBList(airlineList: List<Airline>): List<AirlineDB> = airlineList.map(this::toAirlineDB)

    fun toAirlineList(airlineDBList: List<AirlineDB>): List<Airline> = airlineDBList.map(this::toAirline)

    /**
     * The airline list keeps its order, and both timestamps are copied unchanged.
     */
    fun toAirlinesWithTimestamps(airlineMapped: AirlineMapped): AirlinesWithTimestampsDB = AirlinesWithTimestampsDB(
        airlineMapped.timestamp,
        toAirlineDBList(airlineMapped.airlines),
        airlineMapped.lastUpdatedTimestamp
    )
}
