/*
 * Turns a sync network-error event into a NetworkError screen result carrying a user message. The
 * message depends on the event's last successful sync time. If the sync-never-happened check says
 * no sync has occurred, a fixed never-synced string is used. Otherwise the last-sync string is
 * formatted with the time elapsed since that sync, as produced by PrintPeriodFromNowInteractor.
 */
package app.syncstatus

import app.common.ResourceProvider
import app.datasync.SyncNotificationState
import app.res.ResourceIds
import app.sync.SyncHasNeverHappenedInteractor
import org.joda.time.DateTime

class NetworkErrorMapper(
    private val stringProvider: ResourceProvider,
    private val syncHasNeverHappenedInteractor: SyncHasNeverHappenedInteractor,
    private val printPeriodFromNowInteractor: PrintPeriodFromNowInteractor
) {

    fun mapNetworkError(event: SyncNotificationState.NetworkError): ScreenResult.NetworkError {
        val lastSuccess = event.lastSuccess

        return ScreenResult.NetworkError(message = buildMessage(lastSuccess))
    }

    private fun buildMessage(lastSuccess: DateTime): String {
        return if (hasNeverSynced(lastSuccess)) {
            stringProvider.getStringFormatted(ResourceIds.network_error_never_synced_message)
        } else {
            stringProvider.getStringFormatted(ResourceIds.network_error_last_sync_message, printPeriodFromNow(lastSuccess))
        }
    }

    private fun printPeriodFromNow(lastSuccess: DateTime): String {
        return printPeriodFromNowInteractor.formatPeriodFromNow(lastSuccess)
    }

    private fun hasNeverSynced(lastSuccess: DateTime): Boolean {
        return syncHasNeverHappenedInteractor.isSyncNeverHappened(lastSuccess)
    }
}
