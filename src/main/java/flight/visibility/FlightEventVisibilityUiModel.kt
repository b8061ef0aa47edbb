package flight.visibility

data class FlightEventVisibilityUiModel(
    val status: Int,
    val time: Int,
    val scheduledTime: Int
) {
    companion object {
        /**
         * A single shared all-zero instance; empty always returns this same object.
         */
        private val EMPTY = FlightEventVisibilityUiModel(
            status = 0,
            time = 0,
            scheduledTime = 0
        )

        val empty: FlightEventVisibilityUiModel get() = EMPTY
    }
}
