package app.flightstatus3

/**
 * Progress of a radar lookup, mapped to the UI model by CysaTixUiMapper.
 */
data class CysaTixSearchStatus(
        val isLoading: Boolean,
        val wasFlightFound: Boolean
)
