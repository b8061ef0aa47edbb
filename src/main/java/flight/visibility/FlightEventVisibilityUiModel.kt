package flight.visibility

data class FlightEventVisibilityUiModel(
    val status: Int,
    val time: Int,
    val scheduledTime: Int
) {
    companion object {
        /**
         * A single shared all-zero instance; getEmpty always returns this same object.
         */
        private val EMPTY = FlightEventVisibilityUiModel(
            status = 0,
            time = 0,
            scheduledTime = 0
        )

        fun getEmpty() = EMPTY
    }
}
