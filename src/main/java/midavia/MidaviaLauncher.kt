/*
 * Decides whether to show the midavia page and reports the outcome through AppUpdateStateHolder.
 * launchMidavia checks staleness against the stored last-seen time, fetches the URL and vets it.
 * It then emits ShowMidavia and records the time, or emits ErrorState on any other path. The
 * refresh check runs at call time, while events are emitted only once the returned Completable is
 * subscribed.
 */
package midavia

import android.net.Uri
import app.config5.FeatureConfig
import app.staticpages.BasePageConfig
import appversion.AppUpdateState
import appversion.AppUpdateStateHolder
import datetime.DateProvider
import datetime.toEpochSeconds
import io.reactivex.rxjava3.core.Completable
import logging.Logger2
import org.joda.time.DateTime
import url.check.UrlPredicate
import javax.inject.Inject

/**
 * Launches midavia feature
 *  1. check preferences
 *  when time past Cache duration
 *  2. Fetch midavia url
 *  3. Post midavia url to be displayed
 */
internal class MidaviaLauncher @Inject constructor(
    private val shouldRefreshMidaviaInteractor: ShouldRefreshMidaviaInteractor,
    private val currentDateTimeProvider: DateProvider,
    private val midaviaPreferences: MidaviaPreferences,
    private val appConfigEventBus: AppUpdateStateHolder,
    private val midaviaUrlProvider: MidaviaUrlProvider,
    private val urlValidator: UrlPredicate,
    private val webviewConfig: BasePageConfig,
    private val featureConfig: FeatureConfig
) {
    /**
     * An empty string is what the URL provider returns on failure. Otherwise the URL must not be
     * blocked, and must share the app domain's host unless external hosts are enabled.
     */
    private fun isUrlAllowed(url: String) =
        url.isNotEmpty() &&
            !urlValidator.isBlocked(url) &&
            (featureConfig.isMidaviaExternalHostEnabled() || sameHost(url))

    private fun postEvent(event: AppUpdateState) = Completable.fromAction { appConfigEventBus.emit(event) }

    private fun openMidaviaUrl(url: String) = postEvent(AppUpdateState.ShowMidavia(url))

    private fun saveLastSeen(currentDateTime: DateTime) =
        midaviaPreferences.saveLastSeenTimestamp(currentDateTime.toEpochSeconds())

    /**
     * Only hosts are compared, so two URLs on the same host with different paths still match.
     */
    private fun sameHost(url: String) = Uri.parse(url).host == Uri.parse(webviewConfig.appDomain).host

    /**
     * now is read once, so the refresh check and the saved last-seen time use the same instant.
     */
    fun launchMidavia() = currentDateTimeProvider.now.let { now ->
        if (shouldRefreshMidaviaInteractor.shouldRefresh(now)) { // runs on current thread
            midaviaUrlProvider.fetchMidaviaUrl()
                .flatMapCompletable { url ->
                    if (isUrlAllowed(url)) {
                        Logger2.log("Midavia to be displayed $url")
                        // The last-seen time is saved only after ShowMidavia is emitted; a failure
                        // in this chain is reported as ErrorState.
                        openMidaviaUrl(url)
                            .andThen(saveLastSeen(now))
                            .onErrorResumeNext { postEvent(AppUpdateState.ErrorState) }
                    } else {
                        postEvent(AppUpdateState.ErrorState)
                    }
                }
        } else {
            postEvent(AppUpdateState.ErrorState)
        }
    }
}
