package airlineapi

import app.trip3.Airline
import com.ixlelia.lhgroupapp.core.api.airline.AirlineResponse
import datetime.toEpochSeconds
import mapping.AirlineMapped
import org.joda.time.DateTime
import javax.inject.Provider

/**
 * Maps an airlines payload (from the network or the bundled file) to AirlineMapped: each airline
 * by its IATA code and English name, stamped with the time of mapping.
 */
class AirlineResponseMapper(private val now: Provider<DateTime>) {

    fun toMappedAirlines(response: AirlineResponse): AirlineMapped = AirlineMapped(
        timestamp = response.timestamp,
        airlines = response.airlines.map { Airline(it.code, it.title.EN) },
        lastUpdatedTimestamp = now.get().toEpochSeconds()
    )
}
