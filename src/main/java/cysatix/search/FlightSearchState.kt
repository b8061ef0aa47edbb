package cysatix.search

/**
 * A successful run emits SearchLoading, optionally SdkInitialized, then FlightSearchSuccess.
 */
sealed class FlightSearchState {

    data object SdkInitialized : FlightSearchState()
    data object FlightSearchSuccess : FlightSearchState()
    data object SearchLoading : FlightSearchState()
    data class SearchError(val message: String) : FlightSearchState()
}
