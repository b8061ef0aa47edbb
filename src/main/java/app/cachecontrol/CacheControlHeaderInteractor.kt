/*
 * Turns a refresh trigger into a Completable that updates the stored cache-control setting, and
 * the store is touched only when that Completable is subscribed. The listed user-driven triggers
 * mark the store as no-cache, and every other trigger resets it.
 */
package app.cachecontrol

import io.reactivex.rxjava3.core.Completable
import app.cache.CacheControlHeader
import um.RefreshSource

class CacheControlHeaderInteractor(
    private val cacheControlDataStore: CacheControlHeader
) {

    fun synchronize(synchronizationTrigger: RefreshSource): Completable = when (synchronizationTrigger) {
        // Only these four triggers force no-cache. Any other RefreshSource value, including one
        // added later, lands in else and gets a reset.
        RefreshSource.CHECK_IN_OUT,
        RefreshSource.MANAGE_MY_BOOKING,
        RefreshSource.PULL_TO_REFRESH,
        RefreshSource.BOARDING_PASS_RETRY -> resetCacheControlData()

        else -> clearCacheControlData()
    }

    private fun resetCacheControlData(): Completable = Completable.fromAction { cacheControlDataStore.setNoCache() }

    private fun clearCacheControlData(): Completable = Completable.fromAction { cacheControlDataStore.resetCacheControl() }

    fun clearCacheControl() = clearCacheControlData()
}
