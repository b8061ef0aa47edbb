package com.ixlelia.lhgroupapp.dorvomex

/**
 * Written from its callers (DorvoMexMapViewModel.handleUiEvent, the map screen and its overlay): what
 * the airport map screen tells its view model.
 */
sealed class MapUiEvent {
    data class LoadVenue(val airportIataCode: String) : MapUiEvent()
    data class LoadGateData(val airportIataCode: String, val arrivalGate: String, val departureGate: String) : MapUiEvent()
    data object SetShouldHandleOnResume : MapUiEvent()
    data class Resume(val airportIataCode: String) : MapUiEvent()
    data class LogError(val throwable: Throwable) : MapUiEvent()
    data object MarkLoaded : MapUiEvent()
    data class UnhandledError(val throwable: Throwable) : MapUiEvent()
    data object RetryClick : MapUiEvent()
    data object CloseClick : MapUiEvent()
}
