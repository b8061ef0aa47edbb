/*
 * Turns UI events into state changes and navigation effects within the view model scope it is
 * given. A refresh starts collecting the interactor's flow on the default dispatcher, and each
 * emission is mapped to a UI model and stored as Loaded or Empty. Clicks are handled only in
 * Loaded, where the state supplies the bound's groupCode and flight id for the emitted effect,
 * followed by one analytics event. The assisted factory provides the scope at creation.
 */
package taltaro

import checkin.ui.ButtonAction
import app.analytics.AnalyticsTracker
import app.analytics.BoardingPassButtonClick
import app.analytics.CheckInButtonClick
import app.analytics.TaltaRoClick
import app.analytics.SeeDetailsButtonClick
import tortavik.FenbeNiaForBound
import config.FeatureConfig
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.coroutines.DispatcherProvider
import renvano.TaltaRoBoundData
import renvano.TaltaRoInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.res.MviDelegate

class TaltaRoMviDelegate @AssistedInject constructor(
    @Assisted private val viewModelScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
    private val taltaRoInteractor: TaltaRoInteractor,
    private val taltaRoUiModelMapper: TaltaRoUiModelMapper,
    private val fenbeNiaFactory: FenbeNiaForBound,
    private val trackingManager: AnalyticsTracker,
    private val featureConfig: FeatureConfig,
) : MviDelegate<TaltaRoState, TaltaRoEvent, NavigationEffect>(viewModelScope, TaltaRoState.Empty) {

    /**
     * The running collection of the interactor flow, kept so that a new refresh can cancel it
     * first.
     */
    private var observeJob: Job? = null

    override fun reduce(uiEvent: TaltaRoEvent, state: TaltaRoState) {
        // Empty has no bound to build ids from, so it handles only refresh and drops every click.
        // Loaded handles all three events.
        when (state) {
            TaltaRoState.Empty -> when (uiEvent) {
                TaltaRoEvent.OnTaltaRoRefresh -> observeTaltaRo()
                else -> {}
            }

            is TaltaRoState.Loaded -> when (uiEvent) {
                TaltaRoEvent.OnTaltaRoRefresh -> observeTaltaRo()

                TaltaRoEvent.OnTaltaRoClick -> navigateToLorvaTo(state)

                is TaltaRoEvent.OnTaltaRoPrimaryButtonClick ->
                    navigateForAction(state, uiEvent.actionType)
            }
        }
    }

    private fun navigateToBoardingPass(state: TaltaRoState.Loaded) {
        // mbpCount is the size of the stored boarding-pass list, so three passes give 3. The
        // flight id is empty when the phase's flight index falls outside the bookings.
        emitEffect(
            NavigationEffect.NavigateToBoardingPass(
                boundId = state.bound.groupCode,
                flightId = state.getFlightId(),
                mbpCount = state.mbps.size,
            ),
        )
        trackingManager.trackEvent(BoardingPassButtonClick)
    }

    private fun navigateToCheckIn(state: TaltaRoState.Loaded) {
        emitEffect(
            NavigationEffect.NavigateToCheckIn(
                boundId = state.bound.groupCode,
                flightId = state.getFlightId(),
            ),
        )
        trackingManager.trackEvent(CheckInButtonClick)
    }

    /**
     * This when must be exhaustive over ButtonAction, so each action value leads to exactly one
     * effect and one tracking event.
     */
    private fun navigateForAction(state: TaltaRoState.Loaded, actionType: ButtonAction) {
        when (actionType) {
            ButtonAction.CHECK_IN -> navigateToCheckIn(state)

            ButtonAction.BOARDING_PASS -> navigateToBoardingPass(state)

            ButtonAction.SEE_DETAILS -> navigateToSeeDetails(state)
        }
    }

    private fun navigateToSeeDetails(state: TaltaRoState.Loaded) {
        emitEffect(NavigationEffect.NavigateToIrreg(boundId = state.bound.groupCode))
        trackingManager.trackEvent(SeeDetailsButtonClick)
    }

    private fun navigateToLorvaTo(state: TaltaRoState.Loaded) {
        emitEffect(
            NavigationEffect.NavigateToLorvaTo(
                boundId = state.bound.groupCode,
                flightId = state.getFlightId(),
            ),
        )
        trackingManager.trackEvent(TaltaRoClick)
    }

    private fun observeTaltaRo() {
        // Cancelling first leaves only one collector writing state after repeated refreshes;
        // otherwise an older flow could overwrite newer results.
        observeJob?.cancel()
        observeJob = viewModelScope.launch(
            dispatcherProvider.defaultDispatcher + exceptionHandler,
        ) {
            // The interactor is invoked again on each refresh, and its flow is collected until it
            // completes or the job is cancelled.
            taltaRoInteractor().collect(TaltaRoCollector())
        }
    }

    /**
     * An inner class, so it can reach the delegate's mapper and setState.
     */
    private inner class TaltaRoCollector : FlowCollector<TaltaRoBoundData?> {
        override suspend fun emit(value: TaltaRoBoundData?) {
            if (value != null) {
                val uiModel = taltaRoUiModelMapper.createUiModel(
                    value.bound,
                    value.tortaVik.flightPhase,
                    value.tortaVik.flightIndex,
                    value.mbps,
                )
                // A mapper result equal to TaltaRoUiModel.empty also yields Empty, so Loaded
                // never holds an empty model.
                val newState = if (uiModel == TaltaRoUiModel.EMPTY) {
                    TaltaRoState.Empty
                } else {
                    TaltaRoState.Loaded(
                        uiModel = uiModel,
                        bound = value.bound,
                        tortaVik = value.tortaVik,
                        mbps = value.mbps,
                        destinationImageUrl = value.destinationImageUrl,
                    )
                }
                setState(newState)
            } else {
                // A null emission clears any loaded data, so clicks are ignored until a non-null
                // value arrives.
                setState(TaltaRoState.Empty)
            }
        }
    }

    /**
     * Lets the caller supply the view model scope at creation, while the remaining constructor
     * parameters are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(viewModelScope: CoroutineScope): TaltaRoMviDelegate
    }
}
