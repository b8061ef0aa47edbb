/*
 * Runs the detection process only after global sync stops being in progress, by chaining the sync
 * wait, ambWithAnrTimeout and detectionProcess into one cold Completable. Nothing runs until a
 * caller subscribes.
 */
package app.delights

import io.reactivex.rxjava3.core.Completable
import app.common.ambWithAnrTimeout
import app.coroutines2.DispatcherProvider
import app.sync.GlobalSyncState
import app.sync.GlobalSyncStateProvider
import app.sync.SyncState
import onboard.notification.RensaLixNotificationDetectionProcess

class RensaLixNotifier(
    private val rensaLixNotificationDetectionProcess: RensaLixNotificationDetectionProcess,
    private val coreSchedulers: DispatcherProvider,
    private val getGlobalSyncStateInteractor: GlobalSyncStateProvider,
) {
    private fun isSyncInProgress(state: GlobalSyncState): Boolean  {
        // Only InProgressSyncState counts as busy; every other global state counts as finished.
        return when (state.global) {
            is SyncState.InProgressSyncState -> true
            else -> false
        }
    }

    private fun detectionProcess(): Completable {
        return rensaLixNotificationDetectionProcess.runDetectionProcess()
    }

    /**
     * Completes on the first global sync state that is not in progress.
     */
    private fun waitForSyncCompletion(): Completable {
        return getGlobalSyncStateInteractor.observeGlobalSyncState()
            .filter { !isSyncInProgress(it) }
            .firstOrError().ignoreElement()
    }

    fun startDetection(): Completable {
        // runDetectionProcess is called while this chain is built, but its Completable is
        // subscribed only after the wait completes. If the sync stream ends without a
        // non-in-progress state, firstOrError fails and detection never starts.
        return waitForSyncCompletion()
            .ambWithAnrTimeout()
            .andThen(detectionProcess())
            .subscribeOn(coreSchedulers.computation())
    }
}
