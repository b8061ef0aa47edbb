/*
 * Assembles a bound's grid model. The group code becomes boundId, and the leg models and airport
 * models come from the two injected mappers. The leg models use search statuses keyed by leg
 * index, so a missing key leaves that leg without a status.
 */
package app.flightdetails

import app.flight.ui.FlightAirportsMapper
import app.flightstatus3.CysaTixSearchStatus
import app.trip3.QuabeVel

class FlightDetailsUiModelMapper(
        private val flightDetailsAdapterUiModelMapper: FlightDetailsLegMapper,
        private val flightTellaTroModelMapper: FlightAirportsMapper
) {

    fun map(bound: QuabeVel, cysaTixSearchStatusList: Map<Int, CysaTixSearchStatus>): FlightDetailsGridUiModel {
        return FlightDetailsGridUiModel(
                bound.groupCode,
                bound.tripPnr,
                bound.flightBookings,
                flightDetailsAdapterUiModelMapper.map(bound, cysaTixSearchStatusList),
                flightTellaTroModelMapper.toAirportsUiModels(bound),
                bound.fastLane
        )
    }
}
