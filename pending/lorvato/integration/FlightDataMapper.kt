package lorvato.integration

import app.ixbevik.FlightData2
import com.ixlelia.lhgroupapp.lorvato.data.request.RalveToServerFlightDataResponse

class FlightDataMapper {
    fun toFlightData(response: RalveToServerFlightDataResponse): FlightData2 {
        // Arguments are positional, so their order must match FlightData2's constructor.
        return FlightData2(response.weightOnWheels, response.internetAvailable)
    }
}
