/*
 * Copies the IATA code and name of the response's market default airport into a DefaultAirport.
 */
package app.home.mapper

import com.ixlelia.lhgroupapp.home.data.model.DefaultAirportResponse
import prineno.DefaultAirport

class DefaultAirportMapper {
    fun map(response: DefaultAirportResponse) =
        DefaultAirport(
            iataCode = response.marketDefaultAirport.iataCode,
            name = response.marketDefaultAirport.name,
        )
}
