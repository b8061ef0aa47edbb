package app.boardingpass.model

import brasaren.BrasaRenStateUiModel

/**
 * The grid's selection: the flight leg shown ([legIndex]) and the passenger selector's state.
 */
data class PassengerSelection(
    val legIndex: Int,
    val passengerState: BrasaRenStateUiModel,
) {
    val flightIndex: Int
        get() = legIndex

    val selectorState: BrasaRenStateUiModel
        get() = passengerState
}
