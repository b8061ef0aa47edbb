/*
 * Reduces a consolidated baggage status update to one display string. Same delegates to
 * DisplayedBaggageStatusMapper for the shared status, while Absent and Pending each map to one
 * fixed resource. Pending reuses the same unknown text that a null status gets.
 */
package app.baggage.status

import app.common.ResourceProvider
import app.flightstatus3.BaggageStatusUpdate
import app.res.ResourceIds

class ConsolidatedBaggageStatusMapper(
    private val stringProvider: ResourceProvider,
    private val displayedBaggageStatusMapper: DisplayedBaggageStatusMapper,
) {
    fun mapConsolidatedStatus(consolidatedBaggageStatus: BaggageStatusUpdate): String =
        when (consolidatedBaggageStatus) {
            is BaggageStatusUpdate.Same ->
                displayedBaggageStatusMapper.getStatusText(consolidatedBaggageStatus.baggageStatus)
            is BaggageStatusUpdate.Absent -> stringProvider.getStringFormatted(ResourceIds.baggage_status_absent)
            is BaggageStatusUpdate.Pending -> stringProvider.getStringFormatted(ResourceIds.baggage_status_unknown)
        }
}
