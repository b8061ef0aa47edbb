/*
 * Treats a last-success date at the same instant as the epoch as never synced.
 */
package app.sync

import app.common.EpochHolder
import org.joda.time.DateTime

class SyncHasNeverHappenedInteractor {

    fun isSyncNeverHappened(lastSuccess: DateTime): Boolean = lastSuccess.isEqual(EpochHolder.Epoch)

}
