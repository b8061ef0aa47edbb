/*
 * Drives an airport map screen. UI events arrive in handleUiEvent, which either emits one-shot
 * MapSideEffects or sends internal MapEvents that reduce folds into LoadingState. Venue and gate
 * lookups run in viewModelScope coroutines. Each lookup has its own exception handler that turns a
 * failure into a MapEvent. A flag in state lets a later Resume reload the venue once, after
 * SetShouldHandleOnResume has set it.
 */
package com.ixlelia.lhgroupapp.dorvomex

import androidx.lifecycle.viewModelScope
import app.analytics.AirportMapsCloseClick
import app.analytics.AirportMapsRetryClick
import app.analytics.AirportMapsShown
import app.analytics.AnalyticsTracker
import app.coroutines.DispatcherProvider
import app.gates.navigation.GateErrorType
import app.gates.navigation.GetGatesAsNavigationPointInteractor
import logging.Logger2
import app.res.MviViewModel2
import app.state.LoadingState
import com.dorvomex.sdk.llpublic.LLVenueDatabase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class DorvoMexMapViewModel(
    dispatcherProvider: DispatcherProvider,
    private val dorvoMexDatabase: LLVenueDatabase,
    private val trackingManager: AnalyticsTracker,
    private val getGatesAsNavigationPointInteractor: GetGatesAsNavigationPointInteractor
) : MviViewModel2<LoadingState, MapUiEvent, DorvoMexMapViewModel.MapEvent, MapSideEffect>(
    LoadingState(),
    dispatcherProvider.unconfined,
    dispatcherProvider.main
) {

    /**
     * Internal events that this class sends through sendInternalEvent and that reduce turns into
     * the next LoadingState.
     */
    sealed class MapEvent {
        data object Loading : MapEvent()
        data object Loaded : MapEvent()
        data object SetShouldHandleOnResume : MapEvent()
        data object OnResumeHandled : MapEvent()
        data class Error(val type: GateErrorType) : MapEvent()
    }

    // Failures while fetching the venue list end in an airport list error.
    private val airportListErrorHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Runs only for exceptions that escape the coroutine launched in loadVenue; the exception
        // is logged and becomes a state change rather than being rethrown.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger2.logException(exception)
            sendInternalEvent(MapEvent.Error(GateErrorType.AIRPORT_LIST_ERROR))
        }
    }

    /**
     * Reloads only when SetShouldHandleOnResume has set the flag. OnResumeHandled then clears it,
     * so a second Resume without a new SetShouldHandleOnResume does nothing.
     */
    private fun handleResume(airportIataCode: String, state: LoadingState) {
        if (state.shouldTriggerLoadOnResume) {
            loadVenue(airportIataCode)
            sendInternalEvent(MapEvent.OnResumeHandled)
        }
    }

    // Failures while resolving the gates only end the loading state.
    private val gateDataErrorHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Sending Loaded also fires AirportMapsShown in reduce and leaves error false, so a gate
        // failure is not shown as an error.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger2.logException(exception)
            sendInternalEvent(MapEvent.Loaded)
        }
    }

    /**
     * Called from reduce for every Error event, so each error type produces one tracker call
     * alongside the error state.
     */
    private fun showError(type: GateErrorType) {
        when (type) {
            GateErrorType.GENERIC_ERROR -> trackingManager.trackShareSheet()
            GateErrorType.AIRPORT_LIST_ERROR -> trackingManager.trackCollapse()
            GateErrorType.AIRPORT_MISSING_ERROR -> trackingManager.trackSearchStarted()
        }
    }

    /**
     * Loading is sent before the coroutine starts, so isLoading is true at once. A venue found
     * under the airport code emits ShowVenue with that code as id, and a miss becomes
     * AIRPORT_MISSING_ERROR. The success path sends no Loaded, so isLoading stays true until
     * MarkLoaded or loadGateData ends it.
     */
    private fun loadVenue(airportIataCode: String) {
        sendInternalEvent(MapEvent.Loading)
        viewModelScope.launch(airportListErrorHandler) {
            val venueList = dorvoMexDatabase.getVenueList()
            val venue = venueList[airportIataCode]
            if (venue != null) {
                emitEffect(
                    MapSideEffect.ShowVenue(
                        id = airportIataCode,
                        assetVersion = venue.assetVersion,
                        venueFiles = venue.files
                    )
                )
            } else {
                sendInternalEvent(MapEvent.Error(GateErrorType.AIRPORT_MISSING_ERROR))
            }
        }
    }

    private fun loadGateData(
        airportIataCode: String,
        departureGate: String,
        arrivalGate: String
    ) {
        // Sends no Loading itself. Every finished path sends Loaded, whether the interactor
        // returned a pair, returned null, or threw through gateDataErrorHandler.
        viewModelScope.launch(gateDataErrorHandler) {
            val gateData = getGatesAsNavigationPointInteractor.getGatesAsNavigationPoints(
                airportIataCode,
                departureGate,
                arrivalGate
            )
            // On null no effect is emitted, and only the loading state ends.
            if (gateData != null) {
                emitEffect(
                    MapSideEffect.ShowGateNavigation(
                        gateData.first,
                        gateData.second
                    )
                )
                sendInternalEvent(MapEvent.Loaded)
                return@launch
            }
            sendInternalEvent(MapEvent.Loaded)
        }
    }

    /**
     * Only Resume reads state. RetryClick and CloseClick just track the click and emit an effect,
     * leaving state unchanged.
     */
    override fun handleUiEvent(uiEvent: MapUiEvent, state: LoadingState) {
        when (uiEvent) {
            is MapUiEvent.LoadVenue -> loadVenue(
                uiEvent.airportIataCode
            )
            is MapUiEvent.LoadGateData -> loadGateData(
                uiEvent.airportIataCode,
                uiEvent.departureGate,
                uiEvent.arrivalGate
            )
            is MapUiEvent.SetShouldHandleOnResume -> sendInternalEvent(MapEvent.SetShouldHandleOnResume)
            is MapUiEvent.Resume -> handleResume(
                uiEvent.airportIataCode,
                state
            )
            is MapUiEvent.LogError -> Logger2.logError(uiEvent.throwable)
            is MapUiEvent.MarkLoaded -> sendInternalEvent(MapEvent.Loaded)
            is MapUiEvent.UnhandledError -> {
                Logger2.logError(uiEvent.throwable)
                // This is the only path that produces GENERIC_ERROR.
                sendInternalEvent(MapEvent.Error(GateErrorType.GENERIC_ERROR))
            }
            is MapUiEvent.RetryClick -> {
                trackingManager.trackEvent(AirportMapsRetryClick)
                emitEffect(MapSideEffect.Retry)
            }
            is MapUiEvent.CloseClick -> {
                trackingManager.trackEvent(AirportMapsCloseClick)
                emitEffect(MapSideEffect.Close)
            }
        }
    }

    /**
     * Loading, Loaded and Error build a new LoadingState instead of copying, so
     * shouldTriggerLoadOnResume falls back to its constructor default. Only the two resume events
     * keep the rest of the current state.
     */
    override fun reduce(event: MapEvent, state: LoadingState): LoadingState {
        return when (event) {
            is MapEvent.Loading -> LoadingState(isLoading = true)
            is MapEvent.Loaded -> {
                // This is tracked on every Loaded, including after gate failures and MarkLoaded.
                trackingManager.trackEvent(AirportMapsShown)
                LoadingState(isLoading = false)
            }
            is MapEvent.SetShouldHandleOnResume -> {
                state.copy(
                    shouldTriggerLoadOnResume = true
                )
            }
            is MapEvent.OnResumeHandled -> {
                state.copy(
                    shouldTriggerLoadOnResume = false
                )
            }
            is MapEvent.Error -> {
                showError(event.type)
                LoadingState(isLoading = false, error = true)
            }
        }
    }
}
