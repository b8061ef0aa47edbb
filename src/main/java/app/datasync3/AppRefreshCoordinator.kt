/*
 * Drives app-wide refreshes. A hard refresh first runs the injected preparation step for its
 * source, then logs and tracks the trigger once that step completes, then waits for a hard
 * synchronization. A soft refresh skips preparation and logs only after the soft synchronization
 * completes.
 */
package app.datasync3

import app.analytics.AnalyticsListener
import app.analytics.TrackingEvent
import app.logger.Logger2
import app.refreshtrigger.PrepareForTriggerInteractor
import app.refreshtrigger.RefreshSource
import app.refreshtrigger.TriggerRefreshInteractor

class AppRefreshCoordinator(
    private val prepareForTriggerInteractor: PrepareForTriggerInteractor,
    private val appSynchronizer: AuthStateSynchronizer,
    private val technicalTracker: AnalyticsListener,
) : TriggerRefreshInteractor {

    /**
     * andThen holds back the synchronization until preparation completes; if preparation fails,
     * neither the log nor the sync runs.
     */
    override fun prepareForTrigger(trigger: RefreshSource) = prepareForTriggerInteractor.prepareForTrigger(trigger)
        .doOnComplete { logHardTrigger(trigger) }
        .andThen(appSynchronizer.observeSynchronization(RefreshType.HARD))

    override fun softRefresh() = appSynchronizer.observeSynchronization(RefreshType.SOFT)
        .doOnComplete { logSoftTrigger() }

    private fun logSoftTrigger() {
        Logger2.log("soft trigger refresh")
        technicalTracker.onEvent(TrackingEvent.SyncTriggerEvent("SOFT", "N/A"))
    }

    private fun logHardTrigger(trigger: RefreshSource) {
        Logger2.log("hard trigger refresh by: $trigger")
        technicalTracker.onEvent(TrackingEvent.SyncTriggerEvent("HARD", trigger.name))
    }
}
