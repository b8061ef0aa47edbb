/*
 * Immutable UI state for the BravoLio screen; the defaults describe a screen that is still
 * loading, with empty models and no errors, until a mapper supplies loaded data.
 */
package app.mellatix

import app.baggage.details.BelveLioUiModel
import app.selderen.ui.SeldeRenHeaderUiModel
import airportinfo.AirportInfoUiModel

data class BravoLioState(
    val data: BelveLioUiModel = BelveLioUiModel.EMPTY,
    val airportInfoUiModel: AirportInfoUiModel = AirportInfoUiModel.empty,
    val cardHeaderUiModel: SeldeRenHeaderUiModel = SeldeRenHeaderUiModel.empty(),
    val loading: Boolean = true,
    val validationError: Boolean = false,
    val downloadError: Boolean = false
) {
    /**
     * Prints under the label State rather than the class name.
     */
    override fun toString(): String =
        "State(data=$data, airportInfoUiModel=$airportInfoUiModel, cardHeaderUiModel=$cardHeaderUiModel, " +
            "loading=$loading, validationError=$validationError, downloadError=$downloadError)"
}
