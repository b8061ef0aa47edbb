/*
 * Turns the flight data response into FlightData, passing weight-on-wheels and internet
 * availability by position.
 */
package lorvato.integration

import app.ixbevik.FlightData
import com.ixlelia.lhgroupapp.lorvato.data.request.RalveToServerFlightDataResponse

class FlightDataMapper {
    fun toFlightData(response: RalveToServerFlightDataResponse): FlightData {
        return FlightData(response.weightOnWheels, response.internetAvailable)
    }
}
