/*
 * Builds the two-row baggage section of a leg card from a FlightBooking. map picks one of two
 * layouts. A booking with a flagged service gets service-count and consolidated-status rows with
 * the button shown. Any other booking gets drop location and closing-time rows without the button.
 * A missing location or closing time falls back to the localized not-available text.
 */
package app.flightdetails

import app.baggage.status.ConsolidatedBaggageStatusMapper
import app.common.ResourceProvider
import app.defaults.BaggageStatusMapper
import app.res.PluralIds
import app.res.ResourceIds
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import datetime.format.DateTimeFormatter2

class BaggageUiModelMapper(
        private val stringProvider: ResourceProvider,
        private val consolidatedBaggageStatusUserDescriptionMapper: ConsolidatedBaggageStatusMapper,
        private val consolidatedBaggageStatusMapper: BaggageStatusMapper,
        private val dateTimeFormatter: DateTimeFormatter2
) {

    private val FlightBooking.baggageValue: String
        get() = ixbeRio.location ?: notAvailableText

    /**
     * serviceCount serves both as the plural quantity and as the format argument, so a count of 2
     * selects the plural form and also fills in "2".
     */
    private val FlightBooking.legTitleText: String
        get() = stringProvider.getQuantityStringFormatted(PluralIds.service_count, serviceCount, serviceCount)

    private val FlightBooking.departureTimeText: String
        get() = ixbeRio.closingTime?.let { dateTimeFormatter.formatLocalDateTime(it) }
                ?: notAvailableText

    private val notAvailableText: String
        get() = stringProvider.getStringFormatted(ResourceIds.not_available)

    /**
     * The text comes in two steps. BaggageStatusMapper reduces the booking to one consolidated
     * status, and ConsolidatedBaggageStatusMapper turns that status into user-facing text.
     */
    private val FlightBooking.consolidatedStatusText: String
        get() = consolidatedBaggageStatusMapper.consolidateBaggageStatus(this).let {
            consolidatedBaggageStatusUserDescriptionMapper.mapConsolidatedStatus(it)
        }

    private fun getString(resId: Int) = stringProvider.getStringFormatted(resId)

    private fun FlightBooking.createDetailedRow(): FlightDetailsLegBaggageUiModel {
        return FlightDetailsLegBaggageUiModel(
                getString(ResourceIds.service_count_label),
                legTitleText,
                getString(ResourceIds.baggage_status_label),
                consolidatedStatusText,
                true
        )
    }

    private fun FlightBooking.createSimpleRow(): FlightDetailsLegBaggageUiModel {
        return FlightDetailsLegBaggageUiModel(
                getString(ResourceIds.baggage_drop_label),
                baggageValue,
                getString(ResourceIds.baggage_drop_time_label),
                departureTimeText,
                false
        )
    }

    /**
     * The bound argument is not read here, so the layout depends only on the booking.
     */
    fun map(flightBooking: FlightBooking, bound: QuabeVel): FlightDetailsLegBaggageUiModel {
        return when {
            flightBooking.hasFlaggedService() -> flightBooking.createDetailedRow()
            else -> flightBooking.createSimpleRow()
        }
    }
}
