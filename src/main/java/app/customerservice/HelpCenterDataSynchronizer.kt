/*
 * Decides whether a help center stream is served from the cached file or fetched again through the
 * repository. softTrigger takes the cache only when it is fresh and no PNR is given; otherwise it
 * falls through to hardTrigger, which calls the API only while the help center API feature is
 * enabled.
 */
package app.customerservice

import app.config5.FeatureConfig
import app.core.FileStorage
import app.logging3.AppLogger
import app.stream.StreamRepository
import app.stream.StreamTrigger
import app.common.isNull
import helpcenter.HelpCenterStream
import helpcenter.PnrRequest
import java.util.concurrent.TimeUnit

class HelpCenterDataSynchronizer(
    private val fileUtil: FileStorage,
    private val featureConfig: FeatureConfig,
    private val helpCenterRepository: StreamRepository,
) : StreamTrigger {

    companion object

    // Cached help center menu data counts as fresh for
    // 2 mins when the short sync interval is enabled, otherwise 3 hours
    private val syncInterval = lazy {
        if (featureConfig.isShortSyncIntervalEnabled()) {
            TimeUnit.MINUTES.toMillis(2)
        } else {
            TimeUnit.HOURS.toMillis(3)
        }
    }

    override suspend fun softTrigger(
        stream: HelpCenterStream,
        pnr: PnrRequest?,
        shouldReloadUi: Boolean
    ) {
        AppLogger.logInfo("CS - HC Data Synchronizer: softTrigger $stream")
        if (fileUtil.isFresh(helpCenterRepository.streamKey, syncInterval.value) && pnr.isNull()
        ) {
            helpCenterRepository.loadDataFromLocal(stream, shouldReloadUi)
        } else {
            hardTrigger(stream, pnr, shouldReloadUi)
        }
    }

    override suspend fun hardTrigger(
        stream: HelpCenterStream,
        pnr: PnrRequest?,
        shouldReloadUi: Boolean
    ) {
        // With the API disabled nothing is loaded or emitted, even when softTrigger got here
        // because the cache was stale.
        if (featureConfig.isHelpCenterApiEnabled()) {
            AppLogger.logInfo("CS - HC Data Synchronizer: hardTrigger $stream")
            helpCenterRepository.callApi(stream, pnr, shouldReloadUi)
        }
    }

}
