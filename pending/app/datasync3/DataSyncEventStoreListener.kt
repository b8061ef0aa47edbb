package app.datasync3

import app.syncapi.AutoLogoutPort
import boardingpass.state.BoardingPassExpiry

/**
 * Synchronization listener that clears the data synchronization event store when synchronization stops.
 */
class DataSyncEventStoreListener(private val dataSynchronizationEventStore: BoardingPassExpiry) : AutoLogoutPort {
    override fun completeEmpty(): Qu.b_2 = Qu.b_2.l()
    /**
     * Only the stop path touches the store. When sync stops, the store's cancel() is called.
     */
    override fun clearEventStore(): Qu.b_2 = Qu.b_2.z { dataSynchronizationEventStore.cancel() }
}
