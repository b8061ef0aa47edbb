package app.refresh

import io.reactivex.rxjava3.core.Completable

/**
 * Starts a refresh of the booking data (implemented by app.datasync3.AppRefreshCoordinator).
 */
interface TriggerRefreshInteractor {

    /**
     * A hard refresh started by trigger: the preparation for it runs first, then the full
     * synchronization. Completes when the synchronization has completed.
     */
    fun prepareForTrigger(trigger: RefreshSource): Completable

    /** A soft refresh, with no source. Completes when the synchronization has completed. */
    fun softRefresh(): Completable
}
