/*
 * Turns the API's optional transportation details into a TransportationInfo, mapping the type
 * string to a SegmentKind.
 */
package app.flightstatus2

import app.trip3.SegmentKind
import app.trip3.TransportationInfo
import com.ixlelia.lhgroupapp.core.api.flightstatus.FlightStatusTransportationInformation

class TransportationInfoMapper {

    /**
     * Matching is exact and case sensitive; null, "bus" or any other unknown string falls back to
     * AIRCRAFT.
     */
    private fun parseTransportType(transportType: String?) = when (transportType) {
        "AIRCRAFT" -> SegmentKind.AIRCRAFT
        "BUS" -> SegmentKind.BUS
        "TRAIN" -> SegmentKind.TRAIN
        else -> SegmentKind.AIRCRAFT
    }

    /**
     * A null input yields null rather than a default object.
     */
    fun map(transportationInformation: FlightStatusTransportationInformation?) = transportationInformation?.let {
        TransportationInfo(
            modelName = it.name,
            modelCode = it.code,
            specialLivery = it.specialLivery,
            transportType = parseTransportType(it.type),
        )
    }
}
