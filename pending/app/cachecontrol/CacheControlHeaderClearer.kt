package app.cachecontrol

import io.reactivex.rxjava3.core.Completable
import um.AutoLogoutPort

class CacheControlHeaderClearer(
    private val setCacheControlHeaderInteractor: CacheControlHeaderInteractor
) : AutoLogoutPort {
    override fun clearCacheControl(): Completable =
        setCacheControlHeaderInteractor.clearCacheControl()

    /**
     * Skipping never touches the stored cache-control data.
     */
    override fun skipCacheControl(): Completable = Completable.complete()
}
