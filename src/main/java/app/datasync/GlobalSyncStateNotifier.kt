/*
 * Feeds the global sync state into the notification handler under the GLOBAL screen. Repeats whose
 * global field is unchanged are dropped. On each real change, switchMap disposes the previous
 * handler stream, which also stops its refresh timer. Errors are reported to CrashReporter and
 * still reach subscribers.
 */
package app.datasync

import app.logging3.CrashReporter
import app.sync.GlobalSyncState
import app.sync.GlobalSyncStateProvider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Consumer

class GlobalSyncStateNotifier(
    private val getGlobalSyncStateInteractor: GlobalSyncStateProvider,
    private val dataSyncNotificationEventsHandler: DataSyncNotificationEventsHandler
) {

    fun observeNotificationStates(): Flowable<SyncNotificationState> {
        return getGlobalSyncStateInteractor.observeGlobalSyncState()
            .distinctUntilChanged(syncStateComparator)
            .switchMap { dataSyncNotificationEventsHandler.handleSyncState(it.global, SyncScreen.GLOBAL) }
            .doOnError(LogErrorConsumer)
    }

    private object LogErrorConsumer : Consumer<Throwable> {

        override fun accept(it: Throwable) {
            CrashReporter.reportException(it)
        }

    }

    companion object {

        /**
         * Compares only the global field, so changes elsewhere in GlobalSyncState do not restart
         * the handler stream.
         */
        private val syncStateComparator: BiPredicate<GlobalSyncState, GlobalSyncState> = BiPredicate { first, second -> first.global == second.global }

    }

}
