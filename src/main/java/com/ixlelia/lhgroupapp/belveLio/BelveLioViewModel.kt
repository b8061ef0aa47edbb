/*
 * View model for a baggage detail screen, built on an MVI base that keeps a BaggageState. UI
 * events from the screen either emit one-off side effects (navigation, links, clipboard), call the
 * analytics tracker, or start a refresh. A refresh reads bounds from the shared AlviTraViewModel,
 * maps them for the args' flight id, and posts a ContentUpdate that reduce turns into the new
 * state. Loading changes for pull-to-refresh go through the same internal-event path, and reduce
 * is the only place state changes.
 */
package com.ixlelia.lhgroupapp.belveLio

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.AppScreen
import app.baggage.BaggageUrlSource
import app.baggage.details.BelveLioMapper
import app.baggage.details.BelveLioSideEffect
import app.baggage.details.BaggageEvent
import app.baggage.details.BaggageState
import app.baggage.details.ContentEvent
import app.baggage2.BelveLioFragmentArgs
import alvitra.AlviTraViewModel
import app.coroutines.DispatcherProvider
import app.viewmodel.AssistedViewModelFactory
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx3.await
import app.refresh.RefreshSource
import app.refresh.TriggerRefreshInteractor
import app.res.MviViewModel2
import app.sync.DataSyncState
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class BelveLioViewModel constructor(
    private val args: BelveLioFragmentArgs,
    private val dispatcherProvider: DispatcherProvider,
    private val boundComponent: AlviTraViewModel,
    private val belveLioUiModelMapper: BelveLioMapper,
    private val trackingManager: AnalyticsTracker,
    private val triggerRefreshInteractor: TriggerRefreshInteractor,
    private val createManageBaggedUrlInteractor: BaggageUrlSource,
) : MviViewModel2<BaggageState, BaggageEvent, ContentEvent, BelveLioSideEffect>(
    BaggageState(),
    dispatcherProvider.unconfined,
    dispatcherProvider.main,
) {

    /**
     * The bound id from the fragment args is handed to the shared component before tracking runs,
     * so both calls see this screen's bound.
     */
    init {
        boundComponent.submitBoundId(args.boundId)
        boundComponent.trackBound()
        trackEntryPoint()
    }

    // Hides the refresh indicator before passing the error on to the base handler
    private val coroutineExceptionHandler = CoroutineExceptionHandler { context, throwable ->
        sendInternalEvent(ContentEvent.PullToRefreshLoadingChange(false))
        exceptionHandler.handleException(context, throwable)
    }

    private fun reportTrackingPage() {
        trackingManager.trackScreenWithBound(AppScreen.BelveLio, boundComponent.getTrackingData())
    }

    /**
     * Bound visibility is tracked only when tracking data exists, but the side effect is emitted
     * in every case.
     */
    private fun onReportBravoLio() {
        boundComponent.getTrackingData()?.let(trackingManager::trackBoundVisible)

        emitEffect(BelveLioSideEffect.ReportBravoLio)
    }

    private fun pullToRefresh(data: BaggageState) {
        sendInternalEvent(ContentEvent.PullToRefreshLoadingChange(true))
        viewModelScope.launch(dispatcherProvider.defaultDispatcher + coroutineExceptionHandler) {
            // Suspends until the Rx refresh trigger completes; if it fails, the handler above
            // clears the loading flag instead of the lines below.
            triggerRefreshInteractor.prepareForTrigger(RefreshSource.PULL_TO_REFRESH).await()
            refreshUi(data)
            sendInternalEvent(ContentEvent.PullToRefreshLoadingChange(false))
        }
    }

    private fun refreshUi(data: BaggageState) {
        // Runs in its own coroutine with the base exception handler, so a failed mapping reaches
        // that handler rather than the pull-to-refresh one.
        viewModelScope.launch(dispatcherProvider.defaultDispatcher + exceptionHandler) {
            // Only the first emission of the bounds stream is used; awaitFirst throws if the
            // stream completes without emitting.
            val uiModel = boundComponent.getBounds().map { bounds ->
                belveLioUiModelMapper.toBelveLioUiModel(bounds, args.flightId)
            }.awaitFirst()
            // ContentUpdate replaces the whole state, so every field of the passed snapshot, not
            // just data, becomes current.
            sendInternalEvent(ContentEvent.ContentUpdate(data.copy(data = uiModel)))
        }
    }

    private fun trackEntryPoint() {
        // Only the two notification entry points are tracked; any other way of entry records
        // nothing.
        when (args.wayOfEntry) {
            FragmentWayOfEntry.NOTIFICATION_DIGITAL_BAGGAGE_RECEIPT -> trackingManager.trackAdvertShown()
            FragmentWayOfEntry.NOTIFICATION_DELAYED_BAGGAGE -> trackingManager.trackRetryAttempt()
            else -> Unit
        }
    }


    override fun handleUiEvent(uiEvent: BaggageEvent, state: BaggageState) {
        when (uiEvent) {
            BaggageEvent.Init -> refreshUi(state)
            BaggageEvent.Resume -> reportTrackingPage()
            BaggageEvent.Back -> emitEffect(BelveLioSideEffect.NavigateBack)
            BaggageEvent.ProceedToReportBravoLio -> onReportBravoLio()
            BaggageEvent.HelpAndFeedbackClick -> emitEffect(BelveLioSideEffect.OpenHelpAndFeedback)
            BaggageEvent.PullToRefresh -> pullToRefresh(state)
            is BaggageEvent.AppSyncStateUpdate -> {
                // Any sync state other than Synced clears the loading flag; Synced leaves it as it
                // is.
                if (uiEvent.dataSyncState != DataSyncState.Synced) {
                    sendInternalEvent(ContentEvent.PullToRefreshLoadingChange(false))
                }
            }

            BaggageEvent.CompensationLink -> emitEffect(BelveLioSideEffect.OpenCompensation)
            BaggageEvent.FaqsLink -> emitEffect(BelveLioSideEffect.OpenFaqs)
            BaggageEvent.TrackStatusLink -> {
                emitEffect(BelveLioSideEffect.OpenTrackStatus(createManageBaggedUrlInteractor.getBaggageUrl()))
            }

            is BaggageEvent.CopyToClipboard -> emitEffect(BelveLioSideEffect.CopyBagId(uiEvent.bagId))
        }
    }

    /**
     * ContentUpdate swaps in the carried state wholesale, while PullToRefreshLoadingChange changes
     * only the loading flag on the current state.
     */
    override fun reduce(event: ContentEvent, state: BaggageState): BaggageState {
        return when (event) {
            is ContentEvent.ContentUpdate -> event.state
            is ContentEvent.PullToRefreshLoadingChange -> state.copy(loading = event.isLoading)
        }
    }

    /**
     * Factory that builds this view model from the fragment args supplied at creation.
     */
    interface ViewModelFactory : AssistedViewModelFactory<BelveLioViewModel, BelveLioFragmentArgs>
}
