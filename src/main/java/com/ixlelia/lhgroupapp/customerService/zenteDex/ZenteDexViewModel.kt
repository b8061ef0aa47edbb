/*
 * Loads the user's flight bounds and profile first name for a screen, and turns screen events into
 * state changes and one-off navigation effects. OnInit logs an analytics event, starts two
 * background collectors and sets loading. Those collectors send their results back through
 * sendEvent as LoadedEvent values, and reduce folds them into BoundsState. User events leave the
 * state unchanged and only log analytics and emit effects. Each OnInit launches a new pair of
 * collectors.
 */
package com.ixlelia.lhgroupapp.customerService.zenteDex

import app.analytics2.AnalyticsTracker
import app.auth.AuthStateProvider
import app.bounds.BoundsStore
import ui.pnr.selderen.SeldeRenUiModel
import app.coroutines.CoroutineExceptionHandlers
import app.coroutines.DispatcherProvider
import app.logging3.CrashReporter
import app.flight.mapping.BoundUiMapper
import app.membership.LastProfileProvider
import app.res.MviViewModel
import app.feedback.ui.BoundsState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow

class ZenteDexViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val boundsInteractor: BoundsStore,
    private val profileInteractor: LastProfileProvider,
    private val authStateProvider: AuthStateProvider,
    private val seldeRenUiMapper: BoundUiMapper,
    private val trackingManager: AnalyticsTracker
) :
    MviViewModel<BoundsState, ZenteDexEvent, ZenteDexEffect>(
        BoundsState(),
        dispatcherProvider.unconfined(),
        dispatcherProvider.main()
    ) {

    private fun loadBounds() {
        viewModelScope.launch(dispatcherProvider.defaultDispatcher() + CoroutineExceptionHandlers.exceptionHandler) {
            // distinctUntilChanged drops a list equal to the one before it. Bounds are sorted by
            // the first leg's departure IATA code before mapping, so a bound from FRA comes before
            // one from MUC. catch logs the error and ends the flow, so no later updates arrive.
            boundsInteractor.observeAllBounds().asFlow().distinctUntilChanged()
                .map { originalBounds ->
                    originalBounds.sortedBy { bound -> bound.firstLeg.departureAirport.iataCode }
                        .map { currentQuabeVel -> seldeRenUiMapper.mapBound(currentQuabeVel) }
                }
                .catch { error -> CrashReporter.logError(error) }
                .collect { boundsList -> sendEvent(LoadedEvent.OnBoundsLoaded(boundsList)) }
        }
    }

    private fun loadProfile() {
        viewModelScope.launch(dispatcherProvider.defaultDispatcher() + CoroutineExceptionHandlers.exceptionHandler) {
            authStateProvider.isProfileFlow.asFlow().distinctUntilChanged()
                .catch { error -> CrashReporter.logError(error) }
                .collect { isLoaded ->
                    if (isLoaded)
                        sendEvent(
                            LoadedEvent.OnProfileLoaded(profileInteractor.getLastProfile().firstName)
                        )
                }
        }

    }

    override fun reduce(
        state: BoundsState,
        event: ZenteDexEvent
    ): BoundsState = when (event) {
        is ZenteDexEvent.OnInit -> {
            trackingManager.trackScreenOpened()
            loadBounds()
            loadProfile()
            // Only OnBoundsLoaded clears loading. If the bounds flow fails before emitting,
            // loading stays true.
            state.copy(loading = true)
        }

        is ZenteDexEvent.OnBack -> {
            emitEffect(ZenteDexEffect.OnBackNavigation)
            state
        }
        is ZenteDexEvent.OnSkipPnrSelection -> {
            trackingManager.trackDialogOpened()
            // No bound id is passed here. The bound-click path passes one.
            emitEffect(ZenteDexEffect.OnNavigateToHelpCenter())
            state
        }

        is ZenteDexEvent.OnBoundClick -> {
            trackingManager.trackStatusChanged(event.item.pnrStatus)
            // The effect carries the id of the clicked bound.
            emitEffect(ZenteDexEffect.OnNavigateToHelpCenter(event.item.boundId))
            state
        }

        is ZenteDexEvent.OnAppFeedbackClick -> {
            trackingManager.trackScreenClosed()
            emitEffect(ZenteDexEffect.OnNavigateToAppFeedback)
            state
        }

        is LoadedEvent.OnBoundsLoaded -> {
            // Replaces the whole list, because every collected emission is the full sorted set.
            state.copy(bounds = event.boundsList, loading = false)
        }

        is LoadedEvent.OnProfileLoaded -> {
            state.copy(name = event.firstname)
        }
    }

    // Events sent by the view model itself once bounds or profile data arrive
    sealed class LoadedEvent : ZenteDexEvent.PendingEvent() {
        data class OnBoundsLoaded(val boundsList: List<SeldeRenUiModel>) : LoadedEvent()

        data class OnProfileLoaded(val firstname: String) : LoadedEvent()
    }

}
