/*
 * Builds the error message for a sync screen from the last successful sync time. createMessage
 * first asks the never-happened check. If no sync has happened, it uses the screen's fixed
 * message. Otherwise it formats the time since the last sync into the screen's last-sync message.
 * Both when expressions have a single GLOBAL branch and no else, so a new SyncScreen value needs a
 * branch in each.
 */
package app.syncstatus

import app.common.ResourceProvider
import app.datasync.SyncScreen
import app.res.ResourceIds
import app.sync.SyncHasNeverHappenedInteractor
import org.joda.time.DateTime

class SyncMessageFactory(
    private val stringProvider: ResourceProvider,
    private val syncHasNeverHappenedInteractor: SyncHasNeverHappenedInteractor,
    private val printPeriodFromNowInteractor: PrintPeriodFromNowInteractor
) {

    fun createMessage(screen: SyncScreen, lastSuccess: DateTime): String {
        return if (hasNeverSynced(lastSuccess)) {
            createGlobalMessage(screen)
        } else {
            createPeriodMessage(screen, lastSuccess)
        }
    }

    private fun createGlobalMessage(screen: SyncScreen): String {
        return when (screen) {
            SyncScreen.GLOBAL -> stringProvider.getStringFormatted(ResourceIds.sync_never_happened_message)
        }
    }

    private fun createPeriodMessage(screen: SyncScreen, lastSuccess: DateTime): String {
        // The elapsed time is formatted before the when, so it is computed once whatever the
        // screen.
        val formattedSyncPeriod = printPeriodFromNow(lastSuccess)
        return when (screen) {
            SyncScreen.GLOBAL -> stringProvider.getStringFormatted(ResourceIds.last_sync_message, formattedSyncPeriod)
        }
    }

    private fun printPeriodFromNow(lastSuccess: DateTime): String {
        return printPeriodFromNowInteractor.formatPeriodFromNow(lastSuccess)
    }

    private fun hasNeverSynced(lastSuccess: DateTime): Boolean {
        return syncHasNeverHappenedInteractor.isSyncNeverHappened(lastSuccess)
    }
}
