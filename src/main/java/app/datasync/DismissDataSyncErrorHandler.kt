/*
 * Records a dismissal of the sync error for a screen through the store, on the computation
 * scheduler.
 */
package app.datasync

import app.coroutines2.DispatcherProvider
import io.reactivex.rxjava3.core.Completable

class DismissDataSyncErrorHandler(
    private val dismissDataSyncErrorDateTimeStore: DismissDataSyncErrorDateTimeStore,
    private val schedulers: DispatcherProvider
) {

    fun dismissScreenAsync(screen: SyncScreen): Completable {
        // fromCallable is lazy, so nothing is written to the store until the returned Completable
        // is subscribed.
        return Completable.fromCallable {
            dismissDataSyncErrorDateTimeStore.setDismissedAt(screen)
        }.subscribeOn(schedulers.computation())
    }

}
