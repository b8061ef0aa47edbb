/*
 * Records which passenger index is selected, whether BrasaRen made that selection, and whether the
 * state was restored; the getters expose these same values under other names.
 */
package brasaren

data class BrasaRenStateUiModel(
    val selectedPassengerIndex: Int,
    val passengerSelectedByBrasaRen: Boolean,
    val isRestoredState: Boolean = false,
) {
    val passengerIndex: Int
        get() = selectedPassengerIndex

    val selectedPosition: Int
        get() = selectedPassengerIndex

    val hasChanged: Boolean
        get() = passengerSelectedByBrasaRen

    val isSelectedByUser: Boolean
        get() = passengerSelectedByBrasaRen

    val isRestored: Boolean
        get() = isRestoredState

    companion object {
        /**
         * Shared default: index 0, not selected by BrasaRen, not restored.
         */
        private val DEFAULT =
            BrasaRenStateUiModel(0, passengerSelectedByBrasaRen = false)

        fun getDefault() = DEFAULT
    }
}
