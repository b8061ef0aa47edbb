/*
 * Combines the stored booking and boarding-pass sync dates into whichever is earlier, subscribing
 * on the scheduler from diskIO(). observeEarliestSyncDate zips the two persister reads, so both
 * must succeed before a value is emitted, and an error from either fails the whole Single. The
 * pair is then folded by earliestOf with the earlierOf extension.
 */
package app.sync

import app.coroutines2.DispatcherProvider
import org.joda.time.DateTime
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

class AppDataLastSyncDateProvider(private val syncStatePersister: SyncStatePersister,
                                  private val coreSchedulers: DispatcherProvider) {

    fun observeEarliestSyncDate(): Single<DateTime> {
        return Single.zip(syncStatePersister.observeSyncState(SyncType.BOOKING),
                syncStatePersister.observeSyncState(SyncType.BOARDING_PASS),
                BiFunction<DateTime, DateTime, DateTime> { bookingLastSuccess, boardingPassLastSuccess ->
                    return@BiFunction earliestOf(bookingLastSuccess, boardingPassLastSuccess)
                })
            .subscribeOn(coreSchedulers.diskIO())
    }

    private fun earliestOf(bookingLastSuccess: DateTime, boardingPassLastSuccess: DateTime): DateTime =
            listOf(bookingLastSuccess, boardingPassLastSuccess).reduce { one, two -> one.earlierOf(two) }

    /**
     * On equal instants this returns other, which is the same moment, so either result is correct.
     */
    private fun DateTime.earlierOf(other: DateTime): DateTime {
        return if (this.isBefore(other)) this else other
    }
}
