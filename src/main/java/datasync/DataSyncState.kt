package datasync

/**
 * State of a data synchronization as the sync indicators show it: finished, running or failed.
 *
 * Later screens name the finished state Idle or Synced and the running state InProgress; the
 * companion gives those names for the same objects.
 */
sealed class DataSyncState {

    object Success : DataSyncState()

    object Loading : DataSyncState()

    object Error : DataSyncState()

    companion object {
        val Idle: DataSyncState get() = Success
        val Synced: DataSyncState get() = Success
        val InProgress: DataSyncState get() = Loading
    }
}
