/*
 * Turns one sync state into a stream of notification states for a screen. An in-progress sync
 * emits nothing, and a success emits Success once. An error is re-evaluated on every refresh tick
 * and on every emission of the screen's dismissal time. While the dismissal is still within the
 * configured timeout it yields DismissedError; otherwise it asks the mapper for the notification.
 * Error streams do not complete on their own, so the caller has to dispose them, as
 * GlobalSyncStateNotifier does with switchMap.
 */
package app.datasync

import app.coroutines2.DispatcherProvider
import app.sync.SyncState
import app.sync.SyncState.ErrorSyncState
import app.sync.SyncState.InProgressSyncState
import app.sync.SyncState.SuccessSyncState
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class DataSyncNotificationEventsHandler(
    private val isDismissErrorValidInteractor: IsDismissErrorValidInteractor,
    private val notificationRefreshEventInteractor: NotificationRefreshEventInteractor,
    private val syncStateToDataSyncNotificationEventMapper: DataSyncNotificationMapper,
    private val dismissDataSyncErrorDateTimeStore: DismissDataSyncErrorDateTimeStore,
    private val schedulers: DispatcherProvider
) {

    fun handleSyncState(state: SyncState, screen: SyncScreen): Flowable<out SyncNotificationState> {
        // subscribeOn is applied to whichever branch is chosen, so subscription work for all three
        // cases runs on the computation scheduler.
        return when(state) {
            is InProgressSyncState -> neverState()
            is SuccessSyncState -> successState()
            is ErrorSyncState -> resolveStateForDismiss(state, screen)
        }.subscribeOn(schedulers.computation())
    }

    /**
     * Never emits and never completes, so an in-progress sync produces no new notification state
     * until the upstream state changes.
     */
    private fun neverState() = Flowable.never<SyncNotificationState>()

    private fun successState() = Flowable.just(SyncNotificationState.Success)

    private fun dismissedState() = Single.just(SyncNotificationState.DismissedError)

    /** Map to different notification event types, and ignore events if dismissed recently */
    private fun resolveStateForDismiss(
        it: ErrorSyncState,
        screen: SyncScreen
    ) = observeRefreshEvents(screen)
        .mergeWith(isDismissValidForScreen(screen))
        .flatMapSingle { dismissedError ->
            if (dismissedError)
                // A true value means the stored dismissal is newer than the timeout cutoff, so the
                // error stays suppressed instead of being mapped.
                dismissedState()
            else
                mapToNotificationEvents(it, screen)
        }

    private fun mapToNotificationEvents(it: ErrorSyncState, screen: SyncScreen) =
        syncStateToDataSyncNotificationEventMapper.observeState(it, screen)

    /**
     * Re-checks whether the dismiss is still valid on start and then at each refresh tick.
     */
    private fun observeRefreshEvents(screen: SyncScreen): Flowable<Boolean> =
        notificationRefreshEventInteractor.observeRefreshTicks()
            .flatMapSingle { isDismissErrorValidInteractor.isDismissErrorValid(screen) }

    /**
     * Re-checks validity each time the store emits a dismissal time for this screen, in addition
     * to the timer-driven checks.
     */
    private fun isDismissValidForScreen(screen: SyncScreen): Flowable<Boolean> =
        dismissDataSyncErrorDateTimeStore.observeDismissedAt(screen)
            .flatMapSingle { isDismissErrorValidInteractor.isDismissErrorValid(screen) }

}
