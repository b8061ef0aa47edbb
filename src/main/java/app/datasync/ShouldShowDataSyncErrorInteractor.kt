/*
 * Decides whether a data sync error may be shown, as a chain of Rx Singles in which each later
 * check is subscribed only when the earlier result needs it. If a booking has never synced
 * successfully, the answer is whether no entry-not-found error was seen. Otherwise the error shows
 * only when app data is older than the banner threshold and a relevant bound falls within 48
 * hours.
 */
package app.datasync

import app.bounds.UpcomingBoundsChecker
import app.sync.AppDataStaleBannerChecker
import app.sync.BookingNeverSyncedObserver
import io.reactivex.rxjava3.core.Single

class ShouldShowDataSyncErrorInteractor(
    private val lastDataSyncDateInteractor: AppDataStaleBannerChecker,
    private val flightInteractor: UpcomingBoundsChecker,
    private val hasBookingSuccessfulSyncNeverHappenedInteractor: BookingNeverSyncedObserver,
    private val hasBookingSyncEntryNotFoundError: EntryNotFoundChecker,
) {
    fun shouldShowDataSyncError(): Single<Boolean> {
        // For example, a booking that has synced before, with stale data and a relevant bound
        // within 48 hours, gives true. With fresh data it gives false without checking bounds at
        // all.
        return hasBookingSuccessfulSyncNeverHappened()
            .flatMap { hasBookingSuccessfulSyncNeverHappened ->
                if (hasBookingSuccessfulSyncNeverHappened) {
                    hasBookingSyncEntry()
                } else {
                    isDataSyncOutdated()
                        .flatMap { isDataSyncOutdated ->
                            if (isDataSyncOutdated) {
                                isFlightDataStaleWithinTime()
                            } else {
                                justFalse()
                            }
                        }
                }
            }
    }

    private fun hasBookingSuccessfulSyncNeverHappened(): Single<Boolean> {
        return hasBookingSuccessfulSyncNeverHappenedInteractor.observeBookingNeverSynced()
    }

    private fun justFalse(): Single<Boolean> {
        return Single.just(false)
    }

    private fun hasBookingSyncEntry(): Single<Boolean> {
        // The result is inverted, so an entry-not-found result suppresses the error for a
        // never-synced booking.
        return hasBookingSyncEntryNotFoundError
            .observeEntryNotFound()
            .map { !it }
    }

    private fun isDataSyncOutdated(): Single<Boolean> {
        return lastDataSyncDateInteractor.observeAppDataOlderThanBanner()
    }

    private fun isFlightDataStaleWithinTime(): Single<Boolean> {
        return flightInteractor.hasRelevantBoundWithin(hours = 48)
    }

    companion object
}
