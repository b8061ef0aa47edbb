/*
 * Preparation step that does nothing: it completes at once, so a hard refresh goes straight to
 * synchronization.
 */
package app.datasync3

import app.refreshtrigger.PrepareForTriggerInteractor
import app.refreshtrigger.RefreshSource
import io.reactivex.rxjava3.core.Completable

class NoOpPrepareForTrigger : PrepareForTriggerInteractor {
    override fun prepareForTrigger(hardTrigger: RefreshSource): Completable = Completable.complete()
}
