/*
 * Contract for per-screen storage of when a sync error was dismissed, readable once or observed as
 * a stream.
 */
package app.datasync

import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

interface DismissDataSyncErrorDateTimeStore {

    fun setDismissedAt(screen: SyncScreen)

    fun observeDismissedAt(screen: SyncScreen): Flowable<DateTime>

    fun getDismissedAt(screen: SyncScreen): DateTime

    fun clear()

}
