package events

import datasync.DataSyncEventTrigger

/**
 * Reports the outcome of the inflight-menu synchronization step to the data synchronization:
 * [trigger] its completion, [logError] its failure.
 */
class EventTrigger(private val dataSyncEventTrigger: DataSyncEventTrigger) {

    fun trigger() {
        dataSyncEventTrigger.logSuccess("Inflight menu synchronization completed")
    }

    fun logError(throwable: Throwable) {
        dataSyncEventTrigger.logError(throwable)
    }
}
