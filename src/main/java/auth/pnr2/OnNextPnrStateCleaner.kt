/*
 * Clears state with the data-sync cleaner when that feature is on, and otherwise with the
 * app-state cleaner.
 */
package auth.pnr2

import app.config5.FeatureConfig
import app.logging3.AppLogger
import app.reset.AsyncClearable
import app.reset.CompletableClearable
import io.reactivex.rxjava3.core.Completable

class OnNextPnrStateCleaner(
    private val featureConfig: FeatureConfig,
    private val appStateCleaner: AsyncClearable,
    private val dataSyncStateCleaner: CompletableClearable
) {
  fun cleanState(): Completable {
    // This log is written when cleanState is called, even if the returned Completable is never
    // subscribed.
    AppLogger.logInfo("OnNextPnrStateCleaner started.")
    return if (featureConfig.isDataSyncEnabled()) {
      dataSyncStateCleaner.clear()
    } else {
      appStateCleaner.clear()
    }
  }
}
