package app.cachecontrol

import Qu.b_2
import um.AutoLogoutPort

class CacheControlHeaderClearer(
    private val setCacheControlHeaderInteractor: CacheControlHeaderInteractor
) : AutoLogoutPort {
    override fun clearCacheControl(): b_2 =
        setCacheControlHeaderInteractor.clearCacheControl()

    /**
     * Skipping never touches the stored cache-control data.
     */
    override fun skipCacheControl(): b_2 = b_2.l()
}
