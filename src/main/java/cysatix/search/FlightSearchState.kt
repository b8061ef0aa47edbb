package cysatix.search

/**
 * A successful run emits SearchLoading, optionally SDKInitialized, then FlightSearchSuccess.
 */
sealed class FlightSearchState {

    data object SDKInitialized : FlightSearchState()
    data object FlightSearchSuccess : FlightSearchState()
    data object SearchLoading : FlightSearchState()
    data class SearchError(val message: String) : FlightSearchState()
}
