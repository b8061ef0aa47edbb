/*
 * Emits true when the earlier of the booking and boarding-pass sync dates lies strictly before the
 * banner cutoff, which is computed again each time a date arrives.
 */
package app.sync
import io.reactivex.rxjava3.core.Single


class AppDataStaleBannerChecker(private val appDataLastSyncDateProvider: AppDataLastSyncDateProvider,
                                private val getOldestBannerValidDateInteractor: GetOldestBannerValidDateInteractor) {

    fun observeAppDataOlderThanBanner(): Single<Boolean> {
        return appDataLastSyncDateProvider.observeEarliestSyncDate().map {
            it.isBefore(getOldestBannerValidDateInteractor.getBannerCutoffDate())
        }
    }
}
