package app.refreshtrigger

import io.reactivex.rxjava3.core.Completable

/**
 * The step run before a hard refresh started by [hardTrigger]; the refresh starts once it has
 * completed.
 */
interface PrepareForTriggerInteractor {
    fun prepareForTrigger(hardTrigger: RefreshSource): Completable
}
