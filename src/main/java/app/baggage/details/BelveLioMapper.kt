/*
 * Builds the baggage details UI model for one QuabeVel. FlightBaggageMapper maps the bag items
 * from its flight bookings. The report button's visibility, enabled state and disclaimer come from
 * the reporting flag and the last leg's flight status.
 */
package app.baggage.details

import ui.baggage.FlightBaggageMapper
import app.flightstatus3.FlightStatus
import app.res.ResourceIds
import app.trip3.QuabeVel

class BelveLioMapper(
    private val baggageItemUiModelMapper: FlightBaggageMapper,
) {

    fun toBelveLioUiModel(bound: QuabeVel, flightId: String): BelveLioUiModel {


        val flightBookings = bound.flightBookings

        val isReportButtonVisible: Boolean
        val isReportButtonActive: Boolean
        // Each branch assigns all three vals exactly once, so the compiler checks that every case
        // sets them.
        val reportDisclaimerTextId: Int
        // The report button is shown when reporting is available, but only enabled once the flight has arrived.
        if (!bound.isBravoLioReportingAvailable) {
            // Unavailable reporting is checked first, so even an arrived flight gets no button and
            // the unavailable disclaimer.
            isReportButtonVisible = false
            isReportButtonActive = false
            reportDisclaimerTextId = ResourceIds.reportDisclaimerUnavailable
        } else if (bound.lastLeg.flightStatus() != FlightStatus.ARRIVED) {
            isReportButtonVisible = true
            isReportButtonActive = false
            reportDisclaimerTextId = ResourceIds.reportDisclaimerNotArrived
        } else {
            isReportButtonVisible = true
            isReportButtonActive = true
            reportDisclaimerTextId = ResourceIds.reportDisclaimerArrived
        }
        // boundId comes from the bound's groupCode, and flightId is passed through unchanged from
        // the caller.
        return BelveLioUiModel(
            baggageUiModels = baggageItemUiModelMapper.toBaggageUiModels(flightBookings),
            boundId = bound.groupCode,
            flightId = flightId,
            isReportButtonActive = isReportButtonActive,
            isReportButtonVisible = isReportButtonVisible,
            reportDisclaimerTextId = reportDisclaimerTextId,
        )
    }
}
