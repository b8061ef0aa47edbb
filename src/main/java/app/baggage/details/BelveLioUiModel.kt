/*
 * Immutable data for the baggage details screen: mapped bag items, the report button flags and a
 * string resource id for its disclaimer.
 */
package app.baggage.details

import androidx.annotation.StringRes
import ui.baggage.BaggageItemUiModel
import app.defaults.emptyString
import app.res.ResourceIds

data class BelveLioUiModel(
    val baggageUiModels: List<BaggageItemUiModel>,
    val boundId: String,
    val flightId: String,
    val isReportButtonVisible: Boolean,
    val isReportButtonActive: Boolean,
    @StringRes val reportDisclaimerTextId: Int,
) {
    companion object {
        /**
         * Placeholder with no bags, empty ids and a hidden, inactive button, matching the mapper's
         * no-reporting branch.
         */
        val EMPTY = BelveLioUiModel(
            baggageUiModels = emptyList(),
            boundId = emptyString(),
            flightId = emptyString(),
            isReportButtonVisible = false,
            isReportButtonActive = false,
            reportDisclaimerTextId = ResourceIds.reportDisclaimerUnavailable,
        )
    }
}
