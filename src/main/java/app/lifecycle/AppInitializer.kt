package app.lifecycle

import app.datasync3.AuthStateSynchronizer
import app.onboarding.files.ExpiredFileCleaner
import app.sync2.SyncEventHandler
import datasync2.DataSyncStateEventHandler
import io.reactivex.rxjava3.core.Completable

/**
 * Housekeeping that the application runs once per process start (AppApplication.initApp, on the
 * database scheduler): the sync times are stored as the syncs report them (a next start's sync state
 * begins from them), the sync on login, logout and an added PNR is started, the periodic background
 * sync follows the login state, and downloaded files older than TechConfig.refreshPeriod are removed.
 */
class AppInitializer(
    private val expiredFileCleaner: ExpiredFileCleaner,
    private val authStateSynchronizer: AuthStateSynchronizer,
    private val syncEventHandler: SyncEventHandler,
    private val dataSyncStateEventHandler: DataSyncStateEventHandler
) {

    /** Nothing runs until the returned Completable is subscribed. */
    fun cleanup(): Completable = Completable.fromAction(dataSyncStateEventHandler::start)
        .andThen(Completable.fromAction(authStateSynchronizer::start))
        .andThen(Completable.fromAction(syncEventHandler::subscribe))
        .andThen(expiredFileCleaner.createCleanupTask())
}
