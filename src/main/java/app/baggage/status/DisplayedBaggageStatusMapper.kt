/*
 * Maps a baggage status, or null for unknown, to a fixed short label resource. Unlike
 * BaggageStatusInfoMapper, no flight number or airport code is ever inserted.
 */
package app.baggage.status

import app.common.ResourceProvider
import app.flightstatus3.BaggageStatus
import app.res.ResourceIds

class DisplayedBaggageStatusMapper(private val stringProvider: ResourceProvider) {
    /**
     * The when names every enum constant plus null, so adding a BaggageStatus value will not
     * compile until it gets a resource here.
     */
    fun getStatusText(baggageStatus: BaggageStatus?): String {
        val resId =
            when (baggageStatus) {
                // Null shares the unknown resource with BaggageStatusUpdate.Pending in
                // ConsolidatedBaggageStatusMapper.
                null -> ResourceIds.baggage_status_unknown
                BaggageStatus.TAG_ISSUED -> ResourceIds.baggage_status_tag_issued
                BaggageStatus.CHECKED_IN -> ResourceIds.baggage_status_checked_in
                BaggageStatus.IN_PROGRESS -> ResourceIds.baggage_status_in_progress
                BaggageStatus.LOADED_ON_AIRCRAFT -> ResourceIds.baggage_status_loaded_on_aircraft
                BaggageStatus.NOT_LOADED_ON_AIRCRAFT -> ResourceIds.baggage_status_not_loaded_on_aircraft
                BaggageStatus.OFFLOADING -> ResourceIds.baggage_status_offloading
                BaggageStatus.OFFLOADED -> ResourceIds.baggage_status_offloaded
                BaggageStatus.ARRIVED_AT_AIRPORT -> ResourceIds.baggage_status_arrived_at_airport
                BaggageStatus.TRANSFER_IN_PROGRESS -> ResourceIds.baggage_status_transfer_in_progress
                BaggageStatus.BAG_ARRIVED -> ResourceIds.baggage_status_bag_arrived
                BaggageStatus.NOT_ARRIVED_AT_AIRPORT -> ResourceIds.baggage_status_not_arrived_at_airport
            }
        // No format arguments are passed, so these resources are used as plain text.
        return stringProvider.getStringFormatted(resId)
    }
}
