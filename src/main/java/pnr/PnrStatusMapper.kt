/*
 * Turns a PassengerStatus into a DisplayStatus. It pairs a localized message, picked per status
 * from the resource provider, with the status type that the status itself reports through
 * getStatusType().
 */
package pnr

import app.common.ResourceProvider
import app.flightstatus.DisplayStatus
import app.flightstatus3.PassengerStatus
import app.res.ResourceIds

class PnrStatusMapper(private val stringProvider: ResourceProvider) {

    fun mapToUiModel(pnrStatus: PassengerStatus): DisplayStatus {
        // Any status not matched below falls to the else branch and gets an empty message, without
        // a compile error.
        val message = when (pnrStatus) {
            PassengerStatus.CONFIRMED -> {
                stringProvider.getStringFormatted(ResourceIds.pnr_status_confirmed)
            }
            PassengerStatus.WAIT_LIST -> {
                stringProvider.getStringFormatted(ResourceIds.pnr_status_wait_list)
            }
            PassengerStatus.CANCELLED -> {
                stringProvider.getStringFormatted(ResourceIds.pnr_status_cancelled)
            }
            PassengerStatus.STAND_BY -> {
                stringProvider.getStringFormatted(ResourceIds.pnr_status_stand_by)
            }
            PassengerStatus.FLOWN -> {
                stringProvider.getStringFormatted(ResourceIds.pnr_status_flown)
            }
            PassengerStatus.REQUESTED -> {
                stringProvider.getStringFormatted(ResourceIds.pnr_status_requested)
            }
            PassengerStatus.SCHEDULE_CHANGE -> {
                stringProvider.getStringFormatted(ResourceIds.pnr_status_schedule_change)
            }
            PassengerStatus.NOT_POSSIBLE -> {
                stringProvider.getStringFormatted(ResourceIds.pnr_status_not_possible)
            }
            else -> ""
        }
        // The status type is taken from pnrStatus even in the else case, so an unmatched status
        // still keeps its type next to the empty message.
        return DisplayStatus(message, pnrStatus.getStatusType())
    }
}
