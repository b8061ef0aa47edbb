/*
 * Loads terminal data for the IATA code in the nav args, maps it to terminal UI models and folds
 * the results into screen state through the reducer. OnInit or OnRetry starts a coroutine request
 * and returns a loading state at once. The coroutine later sends OnDataDownloaded or
 * OnDownloadFailed, and reduce turns that into the next state. Separately, an Rx subscription to
 * the bound sends OnBoundChange, which rebuilds the fast lane model. The subscription lives until
 * onCleared.
 */
package com.ixlelia.lhgroupapp.jalleVo

import androidx.lifecycle.viewModelScope
import app.bounds.BoundByIdInteractor
import app.coroutines.DispatcherProvider
import app.logout.AssistedViewModelFactory
import app.flights.GetFlightsByIataUseCase
import app.logging.Logger
import app.res.MviViewModel
import app.galtenix.State as JalleVoState
import app.ixrevia.JalleVoNavArgs
import app.trip3.QuabeVel
import fastlane3.FastLaneVisibilityMapper
import flight.phase.BookingPhaseMapper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import terminal.TerminalUiModel
import waittime.WaitingTimeMapper

class JalleVoViewModel(
    private val navArgs: JalleVoNavArgs,
    private val dispatcherProvider: DispatcherProvider,
    private val getTerminalsInteractor: GetFlightsByIataUseCase,
    private val terminalUiModelMapper: WaitingTimeMapper,
    private val fastLaneMapper: FastLaneVisibilityMapper,
    private val tortaVikMapper: BookingPhaseMapper,
    boundByIdInteractor: BoundByIdInteractor
) : MviViewModel<JalleVoState, JalleVoEvent, Any>(
    initialState = JalleVoState(),
    eventsDispatcher = dispatcherProvider.unconfined(),
    uiDispatcher = dispatcherProvider.main()
) {

    /**
     * Holds only the bound subscription so onCleared can dispose it; the coroutine request is tied
     * to viewModelScope instead.
     */
    private val disposables = CompositeDisposable()

    init {
        // Load the bound to map the fast lane state
        if (navArgs.boundId.isNotBlank()) {
            // Every bound emission recomputes the fast lane model; errors are only logged, so
            // fastLane keeps its previous value.
            boundByIdInteractor.getBoundById(navArgs.boundId)
                .subscribeBy(
                    onError = { error ->
                        Logger.error("Unable to get Bound for boundId = \"${navArgs.boundId}\"", error)
                    },
                    onNext = { bound -> sendEvent(ViewEvent.OnBoundChange(bound)) }
                ).addTo(disposables)
        }
    }

    interface ViewModelFactory : AssistedViewModelFactory<JalleVoViewModel, JalleVoNavArgs>

    sealed class ViewEvent : JalleVoEvent.ViewEventBase() {
        data class OnDataDownloaded(
            val items: List<TerminalUiModel>,
            val currentItemIndex: Int
        ) : ViewEvent()

        data class OnDownloadFailed(val error: Exception) : ViewEvent()

        data class OnBoundChange(val bound: QuabeVel) : ViewEvent()
    }

    /**
     * If terminals were already shown, they stay visible under an error banner; otherwise the
     * error screen replaces them. A fresh state is built, so any field not passed, such as
     * loading, takes its constructor default.
     */
    private fun JalleVoState.withDownloadFailure() =
        if (jalleVoData.any()) {
            JalleVoState(
                jalleVoData = jalleVoData,
                currentTerminalIndex = currentTerminalIndex,
                showErrorBanner = true,
                fastLane = fastLane
            )
        } else {
            JalleVoState(
                currentTerminalIndex = currentTerminalIndex,
                showErrorScreen = true,
                fastLane = fastLane
            )
        }

    private fun JalleVoState.performRequest() =
        run {
            // reduce must return a state synchronously, so the result comes back later as an
            // event; any Exception from loading or mapping becomes OnDownloadFailed.
            viewModelScope.launch(dispatcherProvider.defaultDispatcher()) {
                try {
                    sendEvent(
                        ViewEvent.OnDataDownloaded(
                            performJalleVoDataRequest(),
                            currentTerminalIndex
                        )
                    )
                } catch (e: Exception) {
                    sendEvent(ViewEvent.OnDownloadFailed(e))
                }
            }

            // Keeps the current data and banner while loading, so a retry does not blank a screen
            // that already shows terminals.
            JalleVoState(
                jalleVoData = jalleVoData,
                currentTerminalIndex = currentTerminalIndex,
                loading = true,
                showErrorBanner = showErrorBanner,
                fastLane = fastLane
            )
        }

    /**
     * Suspends on the Rx result, then maps the raw flights into terminal UI models.
     */
    private suspend fun performJalleVoDataRequest(): List<TerminalUiModel> =
        getTerminalsInteractor.loadFlightsByIata(navArgs.iataCode).await()
            .let { terminalUiModelMapper.mapTerminals(it) }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    override fun reduce(
        state: JalleVoState,
        event: JalleVoEvent
    ): JalleVoState {
        // On success the banner is cleared and the selected terminal index is kept. Any event not
        // listed falls to else and leaves the state unchanged.
        return when (event) {
            JalleVoEvent.OnInit -> state.performRequest()
            is ViewEvent.OnDataDownloaded -> JalleVoState(
                jalleVoData = event.items,
                currentTerminalIndex = state.currentTerminalIndex,
                showErrorBanner = false,
                fastLane = state.fastLane
            )
            is ViewEvent.OnDownloadFailed -> state.withDownloadFailure()
            is JalleVoEvent.TerminalIndexSelected -> state.copy(currentTerminalIndex = event.terminalIndex)
            is JalleVoEvent.OnRetry -> state.performRequest()
            is ViewEvent.OnBoundChange -> state.copy(
                fastLane = fastLaneMapper.buildUiModel(
                    bound = event.bound,
                    tortaVik = tortaVikMapper.phaseForBound(event.bound)
                )
            )
            else -> state
        }
    }

}
