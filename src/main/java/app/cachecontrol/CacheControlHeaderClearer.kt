/*
 * Adapts the cache-control interactor to AutoLogoutPort. Clearing the event store resets the
 * stored cache-control data, and completeEmpty completes at once without doing anything.
 */
package app.cachecontrol

import io.reactivex.rxjava3.core.Completable
import app.syncapi.AutoLogoutPort

class CacheControlHeaderClearer(
    private val setCacheControlHeaderInteractor: CacheControlHeaderInteractor
) : AutoLogoutPort {
    override fun clearEventStore(): Completable =
        setCacheControlHeaderInteractor.clearCacheControl()

    override fun completeEmpty(): Completable = Completable.complete()
}
