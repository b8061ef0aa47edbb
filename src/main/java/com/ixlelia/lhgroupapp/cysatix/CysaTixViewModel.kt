/*
 * Reduces CysaTixEvent into AppInitState and emits CysaTixEffect for actions outside the state.
 * Init starts a fresh loading state, the SDK and search callbacks adjust the flags, and errors are
 * logged and tracked. Retry and Close only track and emit effects, so the error overlay stays
 * until a later event changes the flags.
 */
package com.ixlelia.lhgroupapp.cysatix

import app.analytics.AircraftTrackingErrorClose
import app.analytics.AircraftTrackingErrorRetry
import app.analytics.AppScreen
import app.analytics.TrackingManager
import app.coroutines.DispatcherProvider
import app.init.AppInitState
import app.logging.Logger
import app.res.MviViewModel
import factory.ViewModelFactory

/**
 * rootEntry is reported as the tracking source on every error.
 */
class CysaTixViewModel(
    private val rootEntry: String,
    dispatcherProvider: DispatcherProvider,
    private val trackingManager: TrackingManager
) : MviViewModel<AppInitState, CysaTixEvent, CysaTixEffect>(
    AppInitState(),
    dispatcherProvider.unconfined(),
    dispatcherProvider.main()
) {
    fun interface Factory : ViewModelFactory<CysaTixViewModel, String>

    override fun reduce(
        state: AppInitState,
        event: CysaTixEvent
    ): AppInitState {
        /**
         * when is exhaustive over the sealed event class, so adding an event requires a branch
         * here.
         */
        return when (event) {
            is CysaTixEvent.Init -> onInit()
            is CysaTixEvent.OnCysaTixSDKInitialized -> state.copy(wasSdkInitialized = true)
            is CysaTixEvent.CysaTixError -> onError(state, event.message)
            is CysaTixEvent.CysaTixLoading -> state.copy(loading = true, error = false)
            is CysaTixEvent.FlightSearchSuccess -> state.copy(loading = false, error = false)
            is CysaTixEvent.Retry -> onRetry(state)
            is CysaTixEvent.Close -> onClose(state)
        }
    }

    /**
     * Builds a new state instead of copying, which also resets wasSdkInitialized; after Init,
     * OnCysaTixSDKInitialized, then Init again, a Retry emits TriggerSearch(false).
     */
    private fun onInit(): AppInitState {
        trackingManager.trackScreen(AppScreen.LiveAircraftTracking)
        return AppInitState(loading = true, error = false)
    }

    private fun onError(state: AppInitState, message: String): AppInitState {
        Logger.error(message)
        trackingManager.trackSource(rootEntry)
        return state.copy(loading = false, error = true)
    }

    private fun onRetry(state: AppInitState): AppInitState {
        trackingManager.trackEvent(AircraftTrackingErrorRetry)
        // Passes the current wasSdkInitialized flag, which stays false until
        // OnCysaTixSDKInitialized arrives after the latest Init.
        emitEffect(CysaTixEffect.TriggerSearch(state.wasSdkInitialized))
        return state
    }

    private fun onClose(state: AppInitState): AppInitState {
        trackingManager.trackEvent(AircraftTrackingErrorClose)
        emitEffect(CysaTixEffect.Close)
        return state
    }
}
