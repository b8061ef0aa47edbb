/*
 * Reacts to authentication changes by launching coroutines in viewModelScope on the default
 * dispatcher. A login fetches profile data and then the service card, starts a job that waits for
 * global sync to finish and then posts how many PNR credentials there are to transfer, and
 * soft-triggers the help center profile status stream. A logout resets stored profile data and the
 * service card in parallel, cancels that transfer job, and triggers the same stream. Any other
 * event is ignored.
 */
package app.featureflags

import account.profile.ProfileStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthEvent
import app.auth.AuthStateProvider
import app.coroutines.CoroutineExceptionHandlers
import app.coroutines.DispatcherProvider
import app.events.PublishEvent
import app.livedata.postValueEvent
import app.logging.Logger
import app.membership.ClearProfileDataInteractor
import app.membership.PnrsToTransferInteractor
import app.membership.ProfileReminderPolicy
import app.membership.ResetProfileDataUseCase
import app.refresh.TriggerRefreshInteractor
import app.stream.StreamTrigger
import app.sync.GlobalSyncState
import app.sync.GlobalSyncStateProvider
import app.sync.SyncState
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import helpcenter.HelpCenterStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx3.await

/**
 * Refreshes, clears and synchronizes profile data, the service card and the help center
 * status when the authentication state changes.
 */
class ProfileDataViewModel(
        private val profileDataRepository: ProfileStore,
        private val authStateProvider: AuthStateProvider,
        private val refreshServiceCardInteractor: ClearProfileDataInteractor,
        private val clearServiceCardInteractor: ResetProfileDataUseCase,
        private val shouldFetchServiceCardInteractor: ProfileReminderPolicy,
        private val getPnrsToTransferInteractor: PnrsToTransferInteractor,
        private val getGlobalSyncStateInteractor: GlobalSyncStateProvider,
        private val triggerRefreshInteractor: TriggerRefreshInteractor,
        private val helpCenterSynchronizer: StreamTrigger,
        private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Each emission of the transfer flow posts a one-shot event holding the list size. postValue
     * is used because collection runs off the main thread.
     */
    private val mutableSyncEvents = MutableLiveData<PublishEvent<Int>>()
    val syncEvents: LiveData<PublishEvent<Int>> = mutableSyncEvents

    /**
     * Holds only the most recent transfer coroutine, so clear() can cancel it. A later login
     * replaces the reference without cancelling the earlier job.
     */
    private var transferJob: Job? = null

    private fun updateData() {
        // This block has no try/catch, so a failure in the trigger goes to the shared exception
        // handler.
        viewModelScope.launch(dispatcherProvider.defaultDispatcher + CoroutineExceptionHandlers.exceptionHandler) {
            helpCenterSynchronizer.softTrigger(HelpCenterStream.PROFILE_STATUS)
        }
    }

    /**
     * Polls every 500 ms with no timeout until the state is no longer in progress. Cancelling the
     * calling job ends the wait at delay.
     */
    private suspend fun waitForSynchronizationDone() {
        startSynchronizationIfNotInProgress()

        var syncState = getCurrentSyncState()
        while (syncState.global is SyncState.InProgressSyncState) {
            delay(500L)
            syncState = getCurrentSyncState()
        }
    }

    private fun clear() {
        viewModelScope.launch(dispatcherProvider.defaultDispatcher) {
            try {
                // coroutineScope makes the two async resets fail together: if either throws, the
                // other is cancelled and the single catch below logs it.
                coroutineScope {
                    val resetDatabase = async {
                        profileDataRepository.pendingFlow.await()
                    }

                    val resetServiceCard = async {
                        clearServiceCardInteractor.resetProfile()
                    }

                    awaitAll(resetDatabase, resetServiceCard)

                    Logger.log("Clearing profile data succeeded")
                }
            } catch (exception: Exception) {
                Logger.log("Clearing profile data failed: ${exception.localizedMessage}")
            }
        }

        // This runs as soon as the resets are launched, not after they finish, so a pending
        // transfer check stops at once on logout.
        transferJob?.cancel()
    }

    private suspend fun getCurrentSyncState(): GlobalSyncState {
        // Suspends until the stream delivers its first value and uses only that value.
        return getGlobalSyncStateInteractor.observeGlobalSyncState().awaitFirst()
    }

    private fun tryToTransferPnrsIfNeeded() {
        transferJob = viewModelScope.launch(dispatcherProvider.defaultDispatcher) {
            try {
                getPnrsToTransfer()
            } catch (e: Throwable) {
                // Allow job cancellation to work properly
                if (e is CancellationException) throw e

                Logger.log("Checking for pnrs to transfer failed: ${e.localizedMessage}")
            }
        }
    }

    /**
     * Does nothing unless the auth state is a profile. The transfer list is read only after the
     * sync wait returns.
     */
    private suspend fun getPnrsToTransfer() {
        if (!authStateProvider.isProfile()) {
            return
        }

        waitForSynchronizationDone()

        // Collects until the flow completes, posting one event for each emitted list.
        getPnrsToTransferInteractor.getPnrsToTransfer().collect(PnrTransferCollector())
    }

    private inner class PnrTransferCollector() : FlowCollector<List<PNRCredentials>> {
        override suspend fun emit(value: List<PNRCredentials>) {
            mutableSyncEvents.postValue(PublishEvent(value.size))
        }
    }

    private suspend fun isSynchronizationInProgress(): Boolean {
        return getCurrentSyncState().global is SyncState.InProgressSyncState
    }

    private suspend fun refreshProfileData() {
        if (authStateProvider.isProfile()) {
            // Suspends until the profile fetch completes. Any error propagates to refresh(), which
            // logs it.
            profileDataRepository.profileFlow.await()

            Logger.log("Fetching profile data succeeded")
        }
    }

    private suspend fun refreshServiceCard() {
        // Calls clearProfileData only when the reminder policy says so; otherwise nothing is
        // fetched or logged.
        if (shouldFetchServiceCardInteractor.shouldShowProfileDataAvailableReminder) {
            refreshServiceCardInteractor.clearProfileData()

            Logger.log("Fetching service card succeeded")
        }
    }

    fun onAuthStateChanged(authStateChange: AuthEvent) {
        when (authStateChange) {
            // All three calls launch independent coroutines, so the transfer check does not wait
            // for the refresh to finish.
            AuthEvent.LOGGED_IN -> {
                refresh()

                tryToTransferPnrsIfNeeded()

                updateData()
            }
            AuthEvent.LOGGED_OUT -> {
                clear()

                updateData()
            }
            else -> {
            }
        }
    }

    /**
     * Public, so it can be called outside auth changes. Profile data comes first: if it throws,
     * the service card step is skipped.
     */
    fun refresh() {
        viewModelScope.launch(dispatcherProvider.defaultDispatcher) {
            try {
                refreshProfileData()

                refreshServiceCard()
            } catch (e: Exception) {
                Logger.log("Fetching profile data failed: ${e.localizedMessage}")
            }
        }
    }

    private suspend fun startSynchronizationIfNotInProgress() {
        if (!isSynchronizationInProgress()) {
            // Awaits the soft refresh call itself. The polling loop then decides when sync counts
            // as done.
            triggerRefreshInteractor.softRefresh().await()
        }
    }
}
