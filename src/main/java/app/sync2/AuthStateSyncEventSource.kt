/*
 * Turns the current login type and the upcoming bounds into schedule or cancel events. Each new
 * login type drops the previous bounds stream through switchMap. A null interval becomes a cancel.
 */
package app.sync2

import app.auth.AuthStateProvider
import app.bounds.BoundsStore
import auth.session.LoginType
import io.reactivex.rxjava3.core.Flowable

class AuthStateSyncEventSource(
    private val authStateProvider: AuthStateProvider,
    private val getBoundsInteractor: BoundsStore,
    private val syncIntervalFactory: SyncIntervalFactory
) : SyncEventSource {
    private fun mapToSyncEvent(loginType: LoginType): Flowable<SyncWorkEvent> =
        getBoundsInteractor.observeFilteredBounds()
        .map { upcomingBounds ->
            val repeatInterval =
                syncIntervalFactory.getRepeatInterval(upcomingBounds, loginType)
            repeatInterval?.let { SyncWorkEvent.ScheduleWork(repeatInterval) }
                ?: SyncWorkEvent.CancelWork
        }

    /**
     * Consecutive equal events are dropped, so an unchanged interval does not reach the scheduler
     * again.
     */
    override fun observeSyncEvents(): Flowable<SyncWorkEvent> =
        authStateProvider
            .authStateFlow
            .switchMap { mapToSyncEvent(it) }
            .distinctUntilChanged()
}
