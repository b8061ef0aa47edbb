/*
 * Turns a search status into the UI model. The loading and found flags are copied across
 * unchanged, and ShouldShowLiveAircraftTracking decides whether tracking may show. A null status
 * returns the all-false empty model without consulting it.
 */
package app.flightstatus3

import app.flightstatus.FlightPhase

class CysaTixUiMapper(private val shouldShowLiveAircraftTrackingInteractor: ShouldShowLiveAircraftTracking) {

    fun toUiModel(searchStatus: CysaTixSearchStatus?, isRotationsVisible: Boolean, flightPhase: FlightPhase): CysaTixSearchUiModel {
        return searchStatus?.let {
            val isLoading = it.isLoading
            val wasFlightFound = it.wasFlightFound
            // Visibility ignores loading and wasFlightFound; CysaTixVisibility combines them
            // later.
            val isAircraftTrackingAvailable = shouldShowLiveAircraftTrackingInteractor.shouldShow(isRotationsVisible = isRotationsVisible, flightPhase = flightPhase)

            // Example: a loading status, rotations hidden, phase INFLIGHT and the feature on
            // produce isLoading true and isAircraftTrackingVisible true.
            return@let CysaTixSearchUiModel(isLoading = isLoading, isAircraftTrackingVisible = isAircraftTrackingAvailable, wasFlightFound = wasFlightFound)
        } ?: CysaTixSearchUiModel.getEmpty()
    }
}
