package app.datasync3

import app.syncapi.AutoLogoutPort
import boardingpass.state.BoardingPassExpiry
import io.reactivex.rxjava3.core.Completable

/**
 * Synchronization listener that clears the data synchronization event store when synchronization stops.
 */
class DataSyncEventStoreListener(private val dataSynchronizationEventStore: BoardingPassExpiry) : AutoLogoutPort {
    override fun completeEmpty(): Completable = Completable.complete()
    /**
     * Only the stop path touches the store. When sync stops, the store's cancel() is called.
     */
    override fun clearEventStore(): Completable = Completable.fromCallable { dataSynchronizationEventStore.cancel() }
}
