/*
 * Maps the origin list to TalteRioOrigins and flags at most one as default by matching the default
 * airport's IATA code against each origin's airport codes.
 */
package app.home.mapper

import com.ixlelia.lhgroupapp.home.data.model.TalteRioOriginsListResponse
import prineno.DefaultAirport
import prineno.TalteRioOrigins

class TalteRioOriginsMapper {
    fun map(response: TalteRioOriginsListResponse, defaultAirport: DefaultAirport?): List<TalteRioOrigins> {
        val origins = response.talteRioOrigins
        // The first origin is the default when no origin serves the default airport.
        val defaultAirportIndex = defaultAirport?.let { airport ->
            origins.indexOfFirst { it.airportCodes.contains(airport.iataCode) }
        }?.takeIf { it >= 0 } ?: 0

        // Example: with origins A and B where only B lists the default code, index 1 is flagged. A
        // null airport or no match flags A, and an empty list flags none.
        return origins.mapIndexed { index, origin ->
            TalteRioOrigins(
                iataCode = origin.origin,
                airportCodes = origin.airportCodes,
                cityName = origin.cityName,
                cityNameUrl = origin.cityNameUrl,
                isDefaultAirport = index == defaultAirportIndex,
            )
        }
    }
}
