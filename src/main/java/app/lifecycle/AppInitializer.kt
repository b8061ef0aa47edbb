package app.lifecycle

import app.onboarding.files.ExpiredFileCleaner
import io.reactivex.rxjava3.core.Completable

/**
 * Housekeeping that the application runs once per process start (AppApplication.initApp, on the
 * database scheduler): downloaded files older than TechConfig.refreshPeriod are removed.
 */
class AppInitializer(
    private val expiredFileCleaner: ExpiredFileCleaner
) {

    /** Nothing runs until the returned Completable is subscribed. */
    fun cleanup(): Completable = expiredFileCleaner.createCleanupTask()
}
