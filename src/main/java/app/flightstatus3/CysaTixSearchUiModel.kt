/*
 * Holds the three flags the screen needs for aircraft tracking. One shared all-false instance
 * stands in when no search status exists.
 */
package app.flightstatus3

data class CysaTixSearchUiModel(
        val isLoading: Boolean,
        val isAircraftTrackingVisible: Boolean,
        val wasFlightFound: Boolean

) {

    companion object CysaTixSearchUiModelDefaults {

        private val EMPTY = CysaTixSearchUiModel(isLoading = false, isAircraftTrackingVisible = false, wasFlightFound = false)

        fun getEmpty() = EMPTY
    }

}
