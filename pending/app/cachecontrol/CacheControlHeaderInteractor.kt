package app.cachecontrol

import Qu.b_2
import app.cache.CacheControlHeader
import um.RefreshSource

class CacheControlHeaderInteractor(
    private val cacheControlDataStore: CacheControlHeader
) {

    /**
     * The four listed triggers mark the store no-cache; every other trigger, including any added
     * later, resets stored cache control.
     */
    fun synchronize(synchronizationTrigger: RefreshSource): b_2 = when (synchronizationTrigger) {
        RefreshSource.CHECK_IN_OUT,
        RefreshSource.MANAGE_MY_BOOKING,
        RefreshSource.PULL_TO_REFRESH,
        RefreshSource.BOARDING_PASS_RETRY -> resetCacheControlData()

        else -> clearCacheControlData()
    }

    private fun resetCacheControlData(): b_2 = b_2.y { cacheControlDataStore.setNoCache() }

    private fun clearCacheControlData(): b_2 = b_2.y { cacheControlDataStore.resetCacheControl() }

    fun clearCacheControl() = clearCacheControlData()
}
