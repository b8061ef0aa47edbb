/*
 * Drives the PNR transfer dialog as an MVI view model. handleUiEvent turns UI events into a
 * dismiss effect, an analytics event or the start of a transfer, and reduce folds internal events
 * into new state. A transfer first switches the state to loading. It then collects the lists of
 * PNRs to transfer on the default dispatcher and adds each PNR to the profile in order, awaiting
 * each Rx result. Completion swaps in the factory's success state and triggers a background sync,
 * while a failure swaps in a failure state that carries how many bookings were not transferred.
 */
package app.brivolia

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.PnrTransferCancelClick
import app.analytics.PnrTransferCloseClick
import app.analytics.PnrTransferTransferAllClick
import app.coroutines.DispatcherProvider
import app.membership.PnrsToTransferInteractor
import app.profile.pnr.PnrProfileAdder
import app.res.MviViewModel2
import app.refresh.RefreshSource
import app.sync.SynchronizationTrigger
import app.brivolia.BrivoLiaDialogViewModel.InternalEvent.OnPnrTransferCompleted
import app.brivolia.BrivoLiaDialogViewModel.InternalEvent.OnPnrTransferFailed
import app.brivolia.BrivoLiaDialogViewModel.InternalEvent.OnPnrTransferStarted
import app.brivolia.BrivoLiaEvent.OnCloseClicked
import app.brivolia.BrivoLiaEvent.OnDismiss
import app.brivolia.BrivoLiaEvent.OnTryToTransferClick
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import java.util.concurrent.CancellationException

internal class BrivoLiaDialogViewModel @AssistedInject constructor(
    @Assisted private val pnrsAmount: Int,
    private val brivoLiaDialogUiStateFactory: BrivoLiaStateFactory,
    private val getPnrsToTransferInteractor: PnrsToTransferInteractor,
    private val addBookingToProfileInteractor: PnrProfileAdder,
    private val triggerSynchronizationInBackground: SynchronizationTrigger,
    private val trackingManager: AnalyticsTracker,
    private val dispatcherProvider: DispatcherProvider
) : MviViewModel2<BrivoLiaState, BrivoLiaEvent, BrivoLiaDialogViewModel.InternalEvent, BrivoLiaEffect>(
    initialState = brivoLiaDialogUiStateFactory.forPnrAmount(pnrsAmount),
    eventsDispatcher = dispatcherProvider.unconfined(),
    uiDispatcher = dispatcherProvider.main()
) {

    /**
     * Dagger assisted factory: the caller supplies pnrsAmount, which fixes the initial state, and
     * the remaining dependencies are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(pnrsAmount: Int): BrivoLiaDialogViewModel
    }

    private fun onPerformTransferClick() {
        sendInternalEvent(OnPnrTransferStarted)
        trackingManager.trackEvent(PnrTransferTransferAllClick)
        // Runs off the main thread; tryToAddPnrsToProfile is called once for each list the flow
        // emits.
        viewModelScope.launch(dispatcherProvider.defaultDispatcher()) {
            try {
                getPnrsToTransferInteractor.getPnrsToTransfer()
                    .collect { tryToAddPnrsToProfile(it) }
            } catch (somethingWrong: Throwable) {
                // Cancellation is rethrown so that a cancelled scope is not reported as a failure.
                // Any other error from the flow reports all pnrsAmount bookings as failed.
                if (somethingWrong is CancellationException) throw somethingWrong
                else sendInternalEvent(OnPnrTransferFailed(pnrsAmount))
            }
        }
    }

    private suspend fun tryToAddPnrsToProfile(pnrs: List<PNRCredentials>) {
        // Holds the index of the PNR being added. For example, with 5 PNRs and a failure at index
        // 2, the failure reports 5 - 2 = 3 not transferred.
        var lastIndex = 0
        try {
            pnrs.forEachIndexed { index, pnr ->
                lastIndex = index
                addBookingToProfile(pnr).await()
            }
            // Reached only after every PNR in this list has been added without throwing.
            sendInternalEvent(OnPnrTransferCompleted)
        } catch (somethingWrong: Throwable) {
            // the booking that failed and all after it count as not transferred
            if (somethingWrong is CancellationException) throw somethingWrong
            else sendInternalEvent(OnPnrTransferFailed(pnrs.size - lastIndex))
        }
    }

    private fun addBookingToProfile(pnrCredentials: PNRCredentials) =
        addBookingToProfileInteractor.addPnrToProfile(pnrCredentials)

    override fun handleUiEvent(uiEvent: BrivoLiaEvent, state: BrivoLiaState) {
        when (uiEvent) {
            OnCloseClicked -> {
                // The dialog is dismissed in every state; only the tracked analytics event
                // differs.
                emitEffect(BrivoLiaEffect.DismissDialog)
                (state.isError || state.isTransferredCorrectly || state.isLoading).let { buttonCloseClick ->
                    if (buttonCloseClick)
                        // Once a transfer is running or has ended, the press counts as closing;
                        // before that, it counts as cancelling.
                        trackingManager.trackEvent(PnrTransferCloseClick)
                    else
                        trackingManager.trackEvent(PnrTransferCancelClick)
                }
            }

            OnDismiss -> {
                emitEffect(BrivoLiaEffect.DismissDialog)
            }

            OnTryToTransferClick -> onPerformTransferClick()
        }
    }

    override fun reduce(event: InternalEvent, state: BrivoLiaState): BrivoLiaState =
        when (event) {
            // copy keeps the title, texts and buttons and only turns on the progress content.
            OnPnrTransferStarted -> state.copy(isLoading = true)
            // The success state depends only on pnrsAmount. The sync trigger runs as a side effect
            // inside reduce each time a completion is reduced.
            OnPnrTransferCompleted -> brivoLiaDialogUiStateFactory.successState(pnrsAmount)
                .also { triggerSynchronizationInBackground.trigger(RefreshSource.ADD_BOOKING_TO_PROFILE) }

            is OnPnrTransferFailed -> brivoLiaDialogUiStateFactory.failureState(
                event.failedAmount,
                pnrsAmount
            )
        }

    sealed class InternalEvent {
        data object OnPnrTransferStarted : InternalEvent()
        data object OnPnrTransferCompleted : InternalEvent()
        /**
         * failedAmount is the number of bookings not transferred; it is passed to the factory
         * together with the total.
         */
        data class OnPnrTransferFailed(val failedAmount: Int) : InternalEvent()
    }
}
