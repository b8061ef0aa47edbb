/*
 * Concrete view model for the data-sync banner: it only forwards its dependencies to
 * DataSyncNotificationViewModel and keeps the inherited GLOBAL scope.
 */
package app.synchronization.banner

import app.analytics.TrackingManager
import app.coroutines2.DispatcherProvider
import app.datasync.DismissDataSyncErrorHandler
import app.datasync.GlobalSyncStateNotifier
import app.syncstatus.ScreenResultMapper

/**
 * Hosts expose this type, so any change to banner behaviour belongs in the abstract parent, which
 * holds all the logic.
 */
class DefaultDataSyncNotificationViewModel(
    eventsInteractor: GlobalSyncStateNotifier,
    uiModelMapper: ScreenResultMapper,
    bannerUiModelMapper: DataSyncEventUiMapper,
    dismissErrorInteractor: DismissDataSyncErrorHandler,
    coreSchedulers: DispatcherProvider,
    trackingManager: TrackingManager,
) : DataSyncNotificationViewModel(
    eventsInteractor = eventsInteractor,
    uiModelMapper = uiModelMapper,
    bannerUiModelMapper = bannerUiModelMapper,
    dismissErrorInteractor = dismissErrorInteractor,
    coreSchedulers = coreSchedulers,
    trackingManager = trackingManager,
)
