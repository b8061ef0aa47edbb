package synchronization

/**
 * Starts a synchronization for each trigger it is told of; [clear] stops what it has started.
 */
interface SyncTriggerListener {
    fun onTrigger(synchronizationTrigger: RefreshSource)

    fun clear()
}
