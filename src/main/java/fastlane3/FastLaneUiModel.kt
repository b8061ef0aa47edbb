package fastlane3

data class FastLaneUiModel(
    val url: String,
    val isFreeOfCharge: Boolean,
    val isVisible: Boolean
) {
    companion object Factory {
        /**
         * Has an empty URL, is not free and is hidden. It is used when a bound has no fast lane.
         */
        val empty = FastLaneUiModel("", false, false)

        /** [empty] under the name the screen state uses. */
        val EMPTY: FastLaneUiModel get() = empty
    }
}
