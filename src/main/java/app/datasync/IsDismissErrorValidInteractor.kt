/*
 * Decides whether a screen's last dismissal is recent enough to keep suppressing the sync error.
 * It compares the dismissal with now minus the configured timeout. Because fromCallable runs per
 * subscription, each refresh tick reads fresh times.
 */
package app.datasync

import app.config5.TechConfig
import app.coroutines2.DispatcherProvider
import datetime.DateProvider
import datetime.toEpochSeconds
import io.reactivex.rxjava3.core.Single

class IsDismissErrorValidInteractor(
    private val dismissDataSyncErrorDateTimeStore: DismissDataSyncErrorDateTimeStore,
    private val currentDateTimeProvider: DateProvider,
    private val techConfig: TechConfig,
    private val schedulers: DispatcherProvider
) {

    fun isDismissErrorValid(screen: SyncScreen): Single<Boolean> {
        return Single.fromCallable {
            val minValidity = getValidityCutoffMillis()
            val dismissedAt = getDismissedAtMillis(screen)
            // Both values are epoch seconds (via toEpochSeconds), and the comparison is strict.
            // For example, with timeoutSeconds 600 and now at 10000, the cutoff is 9400. A
            // dismissal at 9401 is then valid, and one at 9400 is not.
            dismissedAt > minValidity
        }.subscribeOn(schedulers.computation())
    }

    private fun getDismissedAtMillis(screen: SyncScreen): Long {
        return dismissDataSyncErrorDateTimeStore.getDismissedAt(screen).toEpochSeconds()
    }

    private fun getValidityCutoffMillis(): Long {
        return currentDateTimeProvider.getNow().minusSeconds(techConfig.timeoutSeconds).toEpochSeconds()
    }

}
