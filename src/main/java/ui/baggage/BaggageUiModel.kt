/*
 * Holds display data for one bag: its identifier, status text, status description and weight text,
 * plus a checkbox model that is built from these values by default.
 */
package ui.baggage

import app.ui.checkbox.CheckboxState
import app.ui.checkbox.CheckboxUiModel
import app.defaults.emptyString

/**
 * Unless a checkbox model is passed in, the label becomes identifier followed by weight in
 * parentheses, e.g. "AB12 (23 kg)".
 */
data class BaggageUiModel(
    val identifier: String,
    val currentStatus: String,
    val currentStatusDescription: StatusDescription,
    val weight: String,
    val isLastListElement: Boolean,
    val checkBoxUiModel: CheckboxUiModel = CheckboxUiModel(
        "$identifier ($weight)",
        type = CheckboxState.DEFAULT
    )
) {
    companion object {
        private val DEFAULT = BaggageUiModel(
            identifier = emptyString(),
            currentStatus = emptyString(),
            currentStatusDescription = StatusDescription.Empty,
            weight = emptyString(),
            isLastListElement = false
        )
    }
}
