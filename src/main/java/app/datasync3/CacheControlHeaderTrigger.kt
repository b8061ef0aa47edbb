/*
 * Prepares a hard refresh by delegating to the cache-control header interactor for the given
 * source; when injected as the preparation step, the refresh waits for this Completable before
 * syncing.
 */
package app.datasync3

import app.cachecontrol.CacheControlHeaderInteractor
import app.refreshtrigger.PrepareForTriggerInteractor
import app.refreshtrigger.RefreshSource
import io.reactivex.rxjava3.core.Completable

class CacheControlHeaderTrigger(
    private val setCacheControlHeaderInteractor: CacheControlHeaderInteractor,
) : PrepareForTriggerInteractor {

    override fun prepareForTrigger(hardTrigger: RefreshSource): Completable =
        setCacheControlHeaderInteractor.synchronize(hardTrigger)
}
