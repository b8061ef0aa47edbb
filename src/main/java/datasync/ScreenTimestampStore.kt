package datasync

import app.datasync.DismissDataSyncErrorDateTimeStore
import app.datasync.SyncScreen
import datetime.DateProvider
import org.joda.time.DateTime
import java.util.concurrent.ConcurrentHashMap
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.Subject

/**
 * Saves and gets the date and time for each screen in the DataSync flow that was most recently dismissed.
 * ⚠️ Kept in memory only.
 * ⚠️ This implementation returns a [DateTime] at epoch 0 if [DismissDataSyncErrorDateTimeStore.setDismissedAt] has not yet been called for the requested [SyncScreen].
 */
internal class ScreenTimestampStore(
  private val currentDateTimeProvider: DateProvider,
) : DismissDataSyncErrorDateTimeStore {
    /**
     * One subject per screen, created on the first set or observe call.
     */
    private val screenTimestamps = ConcurrentHashMap<SyncScreen, Subject<DateTime>>()

    override fun setDismissedAt(screen: SyncScreen) {
        val now = currentDateTimeProvider.now

        val timeStampSubject = screenTimestamps[screen]
        // The existing subject is reused so current observers receive the new time.
        if (timeStampSubject != null) {
            timeStampSubject.onNext(now)
        } else {
            screenTimestamps.putIfAbsent(screen, toSerializedSubject(now))?.onNext(now)
        }
    }

    override fun observeDismissedAt(screen: SyncScreen): Flowable<DateTime> {
        // Observing an unset screen registers a subject seeded with epoch 0, so a later
        // setDismissedAt reaches this observer.
        val timeStampSubject = screenTimestamps.getOrPut(screen) {
            toSerializedSubject(getDismissedAt(screen))
        }
        return timeStampSubject
          .toFlowable(BackpressureStrategy.LATEST)
    }

    override fun getDismissedAt(screen: SyncScreen): DateTime {
        // Epoch 0 is returned when no subject exists for the screen.
        return screenTimestamps[screen]?.blockingFirst(DateTime(0L)) ?: DateTime(0L)
    }

    override fun clear() {
        // Current observers keep their old subjects and receive no later updates.
        screenTimestamps.clear()
    }
}
