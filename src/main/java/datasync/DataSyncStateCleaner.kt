/*
 * Resets data sync state as one Completable. It clears the dismissed-error timestamps, then the
 * persisted sync state, then the data sync state store, and logs either success or the error. The
 * steps run in that order on subscription, on the disk IO scheduler; an error in one step skips
 * the steps after it.
 */
package datasync

import logging.loge
import app.coroutines2.DispatcherProvider
import app.datasync.DismissDataSyncErrorDateTimeStore
import app.reset.CompletableClearable
import app.sync.SyncStatePersister
import boardingpass.state.BoardingPassStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Clears the dismissed-error timestamps, the persisted sync state and the data sync state store.
 */
internal class DataSyncStateCleaner(
  private val dismissDataSyncErrorDateTimeStore: DismissDataSyncErrorDateTimeStore,
  private val syncStatePersister: SyncStatePersister,
  private val dataSyncStateStore: BoardingPassStore,
  private val schedulers: DispatcherProvider,
) : CompletableClearable {
    override fun clear(): Completable {
        // The fromCallable steps are deferred until subscription, but syncStatePersister.clear()
        // is called as soon as this chain is built.
        return Completable
          .fromCallable { clearDismissStore() }
          .andThen(syncStatePersister.clear())
          .andThen(Completable.fromCallable { clearDataSyncStateStore() })
          .doOnComplete(::logClearFinished)
          .doOnError(ErrorLoggingConsumer)
          .subscribeOn(schedulers.diskIO())
    }

    private fun logClearFinished() {
        loge("DataSyncStateCleaner clear finished successfully.")
    }

    private fun clearDataSyncStateStore() {
        dataSyncStateStore.clear()
    }

    private fun clearDismissStore() {
        dismissDataSyncErrorDateTimeStore.clear()
    }

    /**
     * Only logs the error; it still reaches the subscriber.
     */
    private object ErrorLoggingConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            loge("Error during DataSyncStateCleaner clear: $throwable")
        }
    }
}
