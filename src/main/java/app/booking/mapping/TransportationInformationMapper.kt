/*
 * Maps optional transportation info from the booking API to TransportationInfo and returns null
 * when it is absent. The name and code become the model name and code, and the type string selects
 * the TravelMode.
 */
package app.booking.mapping

import app.trip3.TransportationInfo
import app.trip3.TravelMode
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseTransportationInformation

class TransportationInformationMapper {
    /**
     * Exact-match lookup; a null or unrecognized type defaults to AIRCRAFT, just as an explicit
     * AIRCRAFT does.
     */
    private fun toTransportType(code: String?): TravelMode =
        when (code) {
            "BUS" -> TravelMode.BUS
            "TRAIN" -> TravelMode.TRAIN
            "AIRCRAFT" -> TravelMode.AIRCRAFT
            else -> TravelMode.AIRCRAFT
        }

    fun toTransportation(
        aircraftInformation: BookingResponseTransportationInformation?
    ) = aircraftInformation?.let {
        TransportationInfo(
            modelName = it.name,
            modelCode = it.code,
            specialLivery = it.specialLivery,
            transportType = toTransportType(it.type),
        )
    }

    /** [toTransportation] under the name the booking flight mapper calls it by. */
    fun toTransportationInfo(aircraftInformation: BookingResponseTransportationInformation?) =
        toTransportation(aircraftInformation)
}
