/*
 * Drives a screen that looks up the flight operated before the given one and, when live aircraft
 * tracking is enabled in the feature config, asks the view layer through an effect to run a
 * separate tracking search. Screen events arrive in handleUiEvent, which starts a load, forwards
 * tracking search results or emits navigation effects. Internal Event values then pass through
 * reduce, which builds each new CysaTixSearchState by copying the current one. The lookup runs in
 * viewModelScope, and a failure there becomes OnError. Tracking results are stored as a
 * CysaTixSearchUiModel, with an analytics event sent when the visibility check allows.
 */
package com.ixlelia.lhgroupapp.rotations

import androidx.lifecycle.viewModelScope
import com.ixlelia.lhgroupapp.navigation.rotations.RotationsRootEntry
import config.FeatureConfig
import app.coroutines.DispatcherProvider
import factory.ViewModelFactory
import app.trip3.FlightNumber
import app.flightstatus3.CysaTixSearch
import app.flightstatus3.CysaTixSearchUiModel
import app.flightstatus3.CysaTixVisibility
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import mvi.MviViewModel
import org.joda.time.DateTimeZone
import org.joda.time.Instant
import cysatix.search.FlightSearchState
import app.lorvato.flightsearch.FlightSearchLookup
import app.flightcard.FlightCardMapper
import app.rotations.ui.RotationsUiModel
import rotations.hilt.CysaTixSearchState
import app.analytics.FlightRotationsButtonShown
import tracking.TrackingManager

class RotationsViewModel(
    private val input: Input,
    private val searchForPreviousFlightInteractor: FlightSearchLookup,
    private val shouldTrackLiveAircraftTrackingButtonInteractor: CysaTixVisibility,
    private val uiModelMapper: FlightCardMapper,
    private val featureConfig: FeatureConfig,
    private val trackingManager: TrackingManager,
    dispatcherProvider: DispatcherProvider
) : MviViewModel<CysaTixSearchState, RotationsEvent, RotationsViewModel.Event, RotationsEffect>(
    initialState = CysaTixSearchState(),
    uiDispatcher = dispatcherProvider.unconfined,
    eventDispatcher = dispatcherProvider.main
) {

    sealed interface Event {
        data object OnLoad : Event
        data object UpdateIsPullToRefreshRefreshing : Event
        data object OnSDKInitialized : Event
        data class OnUiModelUpdated(val uiModel: RotationsUiModel) : Event

        data class OnCysaTixModelUpdated(val cysaTixSearchUiModel: CysaTixSearchUiModel) : Event
        data object OnError : Event
    }

    interface RotationsViewModelFactory : ViewModelFactory<RotationsViewModel, Input>

    data class Input(
        val operatingNumber: String,
        val operatingAirline: String,
        val dateMillis: Long,
        val departureAirportCityName: String,
        val rootEntry: RotationsRootEntry
    )

    /**
     * Despite its name this is a coroutine exception handler, not a scope; it is passed as the
     * context of the launch in loadData.
     */
    private val coroutineScope = ExceptionHandler()

    // Turns a failed load into the error state.
    private inner class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Any exception thrown inside that launch, including a failed await on the lookup, ends
         * here. OnError clears both loading flags and sets isError, leaving the last rotations
         * model untouched.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            sendInternalEvent(Event.OnError)
        }
    }

    /**
     * Maps each tracking search state to a model, except SdkInitialized, which only records that
     * the SDK is ready. Loading gives isLoading true and wasFlightFound false, and error gives
     * both false.
     */
    private fun handleEvent(event: FlightSearchState) =
        when (event) {
            is FlightSearchState.FlightSearchSuccess -> {
                // isAircraftTrackingVisible in the radar model always carries the feature flag, not
                // state.wasSdkInitialized.
                sendModelUpdated(
                    CysaTixSearchUiModel(
                        isLoading = false,
                        isAircraftTrackingVisible = featureConfig.isLiveAircraftTrackingEnabled,
                        wasFlightFound = true
                    )
                )
            }

            is FlightSearchState.SdkInitialized -> {
                sendInternalEvent(Event.OnSDKInitialized)
            }

            is FlightSearchState.SearchLoading -> {
                sendModelUpdated(
                    CysaTixSearchUiModel(
                        isLoading = true,
                        isAircraftTrackingVisible = featureConfig.isLiveAircraftTrackingEnabled,
                        wasFlightFound = false
                    )
                )
            }

            is FlightSearchState.SearchError -> {
                sendModelUpdated(
                    CysaTixSearchUiModel(
                        isLoading = false,
                        isAircraftTrackingVisible = featureConfig.isLiveAircraftTrackingEnabled,
                        wasFlightFound = false
                    )
                )
            }
        }

    private fun sendModelUpdated(uiModel: CysaTixSearchUiModel) {
        sendInternalEvent(Event.OnCysaTixModelUpdated(uiModel))
    }

    /**
     * A pull-to-refresh sets only the refresh flag and leaves isLoading as it was. Every other
     * load sets isLoading instead.
     */
    private fun sendRefreshState(isFromPullToRefresh: Boolean) =
        if (isFromPullToRefresh) {
            sendInternalEvent(Event.UpdateIsPullToRefreshRefreshing)
        } else {
            sendInternalEvent(Event.OnLoad)
        }

    private fun trackIfNeeded(uiModel: CysaTixSearchUiModel) {
        // The analytics event fires only when the visibility interactor approves this model. It
        // records whether the flight was found and which root entry opened the screen.
        if (shouldTrackLiveAircraftTrackingButtonInteractor.isTrackingAvailable(uiModel)) {
            trackingManager.trackEvent(
                FlightRotationsButtonShown.withButtonVisibilityAndRootEntry(
                    wasFound = uiModel.wasFlightFound,
                    rootEntry = input.rootEntry.root
                )
            )
        }
    }

    /**
     * Passes wasSdkInitialized as it stood in the state when loadData ran, so a load before
     * OnSDKInitialized has been reduced sends false.
     */
    private fun dispatchLoadRequest(wasSdkInitialized: Boolean) =
        emitEffect(
            RotationsEffect.TriggerCysaTixSearch(
                CysaTixSearch(
                    flightNumber = FlightNumber(
                        airlineIata = input.operatingAirline,
                        number = input.operatingNumber,
                    ),
                    wasSdkInitialized = wasSdkInitialized
                )
            )
        )

    private fun loadData(
        state: CysaTixSearchState,
        isFromPullToRefresh: Boolean
    ) {
        // The loading or refresh flag is set first, so that the lookup result or error, which
        // clears both flags, always comes after it.
        sendRefreshState(isFromPullToRefresh)

        viewModelScope.launch(coroutineScope) {
            // dateMillis is read as an instant and cut to its calendar day in UTC, not in the
            // device zone. A value at 23:30 UTC keeps that UTC day even where local time has
            // already passed midnight.
            val flight = searchForPreviousFlightInteractor.findFlight(
                FlightSearchLookup.FlightLookupParam(
                    airlineCode = input.operatingAirline,
                    flightSuffix = input.operatingNumber,
                    date = Instant
                        .ofEpochMilli(input.dateMillis)
                        .toDateTime(DateTimeZone.UTC)
                        .toLocalDate(),
                    previousFlightDepartureCity = input.departureAirportCityName
                )
            ).await()

            // The mapped model replaces rotationsUiModel and clears loading, refresh and error
            // flags in one reduce step.
            sendInternalEvent(Event.OnUiModelUpdated(uiModelMapper.map(flight)))
        }

        // This runs right after the launch without waiting for the lookup, so the tracking search
        // and the rotations lookup proceed in parallel. With the flag off, the tracking model is
        // updated only when a tracking state arrives as a screen event.
        if (featureConfig.isLiveAircraftTrackingEnabled) {
            dispatchLoadRequest(state.wasSdkInitialized)
        }
    }

    override fun handleUiEvent(
        uiEvent: RotationsEvent,
        state: CysaTixSearchState
    ) {
        // Init and retry start the same full load. Pull-to-refresh differs only in which flag it
        // raises.
        when (uiEvent) {
            is RotationsEvent.OnInit -> {
                loadData(state, isFromPullToRefresh = false)
            }

            is RotationsEvent.OnPullToRefresh -> {
                loadData(state, isFromPullToRefresh = true)
            }

            is RotationsEvent.OnRetryPressed -> {
                loadData(state, isFromPullToRefresh = false)
            }

            is RotationsEvent.OnLiveAircraftTrackingEvent -> {
                handleEvent(uiEvent.event)
            }

            RotationsEvent.NavigateToLiveAircraftTracking -> {
                emitEffect(RotationsEffect.NavigateToCysaTix)
            }

            RotationsEvent.OnBackPressed -> {
                emitEffect(RotationsEffect.NavigateBack)
            }

            RotationsEvent.OnHelpAndFeedbackPressed -> emitEffect(
                RotationsEffect.OpenHelpAndFeedback
            )
        }
    }

    override fun reduce(
        event: Event,
        state: CysaTixSearchState
    ): CysaTixSearchState {
        return when (event) {
            is Event.OnLoad -> state.copy(isLoading = true)
            Event.UpdateIsPullToRefreshRefreshing -> state.copy(isPullToRefreshRefreshing = true)
            is Event.OnSDKInitialized -> state.copy(wasSdkInitialized = true)
            is Event.OnUiModelUpdated -> {
                state.copy(
                    isLoading = false,
                    isPullToRefreshRefreshing = false,
                    isError = false,
                    rotationsUiModel = event.uiModel
                )
            }

            is Event.OnCysaTixModelUpdated -> {
                // This analytics call runs as a side effect inside reduce, once for each tracking
                // model. A loading model followed by a success model can therefore be tracked
                // twice if both pass the check.
                trackIfNeeded(event.cysaTixSearchUiModel)

                state.copy(
                    cysaTixSearchUiModel = event.cysaTixSearchUiModel,
                )
            }

            is Event.OnError -> {
                // The previous rotationsUiModel is kept, so data from an earlier successful load
                // stays in the state alongside isError.
                state.copy(
                    isLoading = false,
                    isPullToRefreshRefreshing = false,
                    isError = true
                )
            }
        }
    }
}
