/*
 * Keeps the data-sync banner state for one sync scope. On construction it subscribes to global
 * notification states, maps each to a ScreenResult for scope, wraps it in a PublishEvent, passes
 * it through distinctUntilChanged and, on the main thread, stores the resulting BannerUiModel in
 * bannerState. Both subscriptions are registered with BaseViewModel's disposables.
 */
package app.synchronization.banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AppScreen
import app.analytics.TrackingManager
import app.base.BaseViewModel
import app.banner.BannerUiModel
import app.coroutines2.DispatcherProvider
import app.datasync.DismissDataSyncErrorHandler
import app.datasync.GlobalSyncStateNotifier
import app.datasync.SyncNotificationState
import app.datasync.SyncScreen
import app.events.PublishEvent
import app.logging.Logger2
import app.logging3.CrashReporter
import app.syncstatus.ScreenResult
import app.syncstatus.ScreenResultMapper

abstract class DataSyncNotificationViewModel(
    private val eventsInteractor: GlobalSyncStateNotifier,
    private val uiModelMapper: ScreenResultMapper,
    private val bannerUiModelMapper: DataSyncEventUiMapper,
    private val dismissErrorInteractor: DismissDataSyncErrorHandler,
    private val coreSchedulers: DispatcherProvider,
    private val trackingManager: TrackingManager,
) : BaseViewModel() {

    /**
     * This value goes to both the result mapper and the dismiss handler, and subclasses may
     * override it with another SyncScreen value.
     */
    open val scope = SyncScreen.GLOBAL

    private val bannerState = MutableLiveData(BannerUiModel.empty)

    init {
        subscribeToEvents()
    }

    fun getBannerState(): LiveData<BannerUiModel> = bannerState

    /** The banner's state, as [getBannerState]. */
    val bannerUiModel: LiveData<BannerUiModel>
        get() = bannerState

    /** Dismisses the shown sync error, as [dismissDataSyncError]. */
    fun dismiss() = dismissDataSyncError()

    fun clearBannerState() {
        // postValue can be called from any thread and reaches observers on a later main-thread
        // pass, unlike the direct assignment in updateBannerState.
        bannerState.postValue(BannerUiModel.empty)
    }

    fun dismissDataSyncError() {
        val disposable = dismissErrorInteractor.dismissScreenAsync(scope)
            .observeOn(coreSchedulers.mainThread())
            .subscribe(
                {},
                { CrashReporter.reportException(it) },
            )
        addDisposable(disposable)
    }

    private fun mapEvent(event: SyncNotificationState): ScreenResult =
        uiModelMapper.mapEvent(scope, event)

    private fun updateBannerState(event: PublishEvent<out ScreenResult>) {
        val currentState = bannerState.value ?: BannerUiModel.empty
        val uiModel = bannerUiModelMapper.toUiModel(event, currentState)
        // The check compares against bannerState before the assignment below, so the Akamai banner
        // is tracked only when the model actually changes; assigning first would make the check
        // always false.
        if (shouldTrackBannerShown(uiModel, event)) {
            trackingManager.trackScreen(
                screen = AppScreen.AkamaiErrorBanner,
            )
        }
        // Direct assignment needs the main thread, which observeOn in subscribeToEvents provides.
        bannerState.value = uiModel
    }

    private fun shouldTrackBannerShown(
        uiModel: BannerUiModel,
        event: PublishEvent<out ScreenResult>,
    ): Boolean = bannerState.value != uiModel && event.peekContent() is ScreenResult.AkamaiError

    private fun subscribeToEvents() {
        val disposable = eventsInteractor.observeNotificationStates()
            .map { mapEvent(it) }
            .map { PublishEvent(it) }
            .distinctUntilChanged()
            .observeOn(coreSchedulers.mainThread())
            .subscribe(
                { updateBannerState(it) },
                { Logger2.log("Error when receiving data sync state event : $it") },
            )
        addDisposable(disposable)
    }

}
