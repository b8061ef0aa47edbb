/*
 * Runs the refresh preparation for each sync trigger on the computation scheduler, ignoring
 * success and sending errors to ErrorReporter. Subscriptions go into SyncBase's composite, so
 * clear() cancels any still running. Triggers that arrive after clear are disposed at once.
 */
package app.sync3

import app.coroutines2.DispatcherProvider
import app.logging2.ErrorReporter
import synchronization.RefreshSource
import synchronization.SyncTriggerListener
import synchronization.TriggerRefreshInteractor
import io.reactivex.rxjava3.functions.Consumer

class SyncTriggerHandler(
    private val triggerRefreshInteractor: TriggerRefreshInteractor,
    private val coreSchedulers: DispatcherProvider,
) : SyncBase(),
    SyncTriggerListener {

    override fun onTrigger(synchronizationTrigger: RefreshSource) {
        addDisposable(
            triggerRefreshInteractor
                .prepareForTrigger(synchronizationTrigger)
                .subscribeOn(coreSchedulers.computation())
                .subscribe({ /* no-op */ }, ThrowableLogger.Instance),
        )
    }

    override fun clear() {
        dispose()
    }

    private class ThrowableLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        private fun logError(it: Throwable) {
            ErrorReporter.reportException(it)
        }

        companion object {
            /**
             * The logger holds no state, so one shared instance serves every subscription.
             */
            val Instance = ThrowableLogger()
        }
    }
}
