/*
 * Converts per-location service name lists into enum lists, keeping the response's location order
 * in a LinkedHashMap.
 */
package app.airport3

import app.airport.services.AirportPersonalServices
import app.airport.services.ArrivalService
import app.airport.services.DepartureService
import com.ixlelia.lhgroupapp.core.api.airport.AirportResponseVelteTra

class PersonalServicesMapper {

    /**
     * A null response map gives null, not an empty map.
     */
    fun map(responseServices: Map<String, AirportResponseVelteTra>?): Map<String, AirportPersonalServices>? {
        return responseServices?.let {
            val map = LinkedHashMap<String, AirportPersonalServices>(it.size)
            it.forEach { (locationCode, personalServices) ->
                val arrivalServices = personalServices.arrivalServices.mapNotNull {
                    // Names must equal an enum constant name exactly; unknown names are dropped
                    // rather than failing the mapping.
                    ArrivalService.values().find { arrivalService -> arrivalService.name == it }
                }
                val departureServices = personalServices.departureServices.mapNotNull {
                    DepartureService.values().find { departureService -> departureService.name == it }
                }
                map[locationCode] = AirportPersonalServices(departureServices, arrivalServices)
            }
            // Returns from map itself, out of the inline let lambda.
            return map
        }
    }

}
