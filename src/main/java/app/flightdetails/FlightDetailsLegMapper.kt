/*
 * Turns each booking of a bound into a leg adapter model, keyed by its position in the bound.
 */
package app.flightdetails

import app.flightstatus3.CysaTixSearchStatus
import app.trip3.QuabeVel
import booking.mapping.PassengerRowMapper

class FlightDetailsLegMapper(
    private val passengerUiModelMapper: PassengerRowMapper,
    private val legCardUiModelMapper: LegCardUiModelMapper
) {

    fun map(bound: QuabeVel, cysaTixSearchStatusMap: Map<Int, CysaTixSearchStatus>): List<FlightDetailsLegAdapterUiModel> {
        // index is the leg position. It picks that leg's search status, which is null when the map
        // lacks the key, and its passenger rows. A group booking hides the manage-booking button
        // on every leg.
        return bound.flightBookings.mapIndexed { index, booking ->
            FlightDetailsLegAdapterUiModel(
                    legCardUiModelMapper.map(booking, index, bound, cysaTixSearchStatusMap[index]),
                    passengerUiModelMapper.buildPassengerRows(index, bound),
                    showManageMyBookingButton = !bound.isGroupBooking
            )
        }
    }
}
