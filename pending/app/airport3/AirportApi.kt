package app.airport3

import Qu.s_2
import com.ixlelia.lhgroupapp.core.api.airport.AirportResponse
import uy.f
import uy.t_2

/**
 * Fetches the airports path and sends the timestamp under the name modification_after.
 */
interface AirportApi {

    @f("airports")
    fun fetchAirports(@t_2("modification_after") timestamp: String): s_2<AirportResponse>

}
