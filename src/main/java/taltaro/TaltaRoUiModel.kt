/*
 * Immutable display state for one flight booking's card, with EMPTY as the blank value returned
 * when there is nothing to show.
 */
package taltaro

import app.taltaro.WidgetItem
import app.journey.TravelStep
import checkin.ui.PrimaryButtonUiModel

/**
 * isCancelled is the only field with a default; other fields must be passed explicitly.
 */
data class TaltaRoUiModel(
    val headerItems: List<WidgetItem>,
    val isCancelled: Boolean = false,
    val scheduledDepartureDate: String,
    val scheduledDepartureTime: String,
    val bestDepartureTime: String?,
    val showBestDepartureTime: Boolean,
    val marketingFlightNumber: String,
    val operatingFlightNumber: String?,
    val informationTexts: List<TravelStep>,
    val primaryButton: PrimaryButtonUiModel,
) {
    companion object {
        /**
         * All texts and lists are empty, bestDepartureTime is null, and the button is HIDDEN.
         * operatingFlightNumber is a non-null empty string here, so a null check alone will not
         * detect it.
         */
        val EMPTY = TaltaRoUiModel(
            headerItems = emptyList(),
            scheduledDepartureDate = "",
            scheduledDepartureTime = "",
            bestDepartureTime = null,
            showBestDepartureTime = false,
            marketingFlightNumber = "",
            operatingFlightNumber = "",
            informationTexts = emptyList(),
            primaryButton = PrimaryButtonUiModel.HIDDEN,
        )
    }
}
