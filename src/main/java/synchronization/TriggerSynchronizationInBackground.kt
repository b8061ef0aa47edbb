package synchronization

import app.logging3.CrashReporter
import app.refresh.RefreshSource
import app.refresh.TriggerRefreshInteractor
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger

/**
 * Starts a hard refresh of the booking data for a trigger without making the caller wait for it:
 * the refresh runs on a background thread and its failure is reported, not handed back. A new
 * trigger replaces a refresh still running; [clear] stops it.
 */
class TriggerSynchronizationInBackground(
    private val triggerRefreshInteractor: TriggerRefreshInteractor,
) {

    private var running: Disposable? = null

    @Synchronized
    fun synchronize(trigger: RefreshSource) {
        running?.dispose()
        running = triggerRefreshInteractor.prepareForTrigger(trigger)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { Logger.log("Background synchronization for $trigger completed") },
                { CrashReporter.reportException(it) },
            )
    }

    fun trigger(trigger: RefreshSource) = synchronize(trigger)

    @Synchronized
    fun clear() {
        running?.dispose()
        running = null
    }
}
