/*
 * Turns auth state streams into logout work and publishes the resulting LogoutEvents on events.
 * After subscribeToAuthState, updates on authEvents log out of a PNR or profile session, while
 * softAuthEvents only announce a soft profile logout. Each logout clears background tasks,
 * replaces any unfinished logout of the same kind, and emits its event only when the logout
 * succeeds.
 */
package app.logout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import app.coroutines2.DispatcherProvider
import app.events.PublishEvent
import app.logging3.AppLogger
import app.reset.Clearable
import auth.pnr2.LogoutPnrInteractor
import auth.session.LoginType
import identity.ProfileLogout
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.kotlin.plusAssign

class LogoutCoordinator(
    private val getLogoutEventsInteractor: LogoutEventsInteractor,
    private val coreSchedulers: DispatcherProvider,
    private val logoutPnrInteractor: LogoutPnrInteractor,
    private val logoutProfileInteractor: ProfileLogout,
    private val taskInBackgroundCleaner: Clearable,
) {
    private val disposables = CompositeDisposable()
    /**
     * A PublishSubject delivers only events emitted after a subscriber attaches, so a logout that
     * finishes before anyone observes events is not replayed.
     */
    private val eventsSubject = PublishSubject.create<PublishEvent<LogoutEvent>>()
    /**
     * Exposed as an Observable so callers can observe events but not push them.
     */
    val events: Observable<PublishEvent<LogoutEvent>> = eventsSubject

    private var pnrLogoutDisposable: Disposable? = null
    private var profileLogoutDisposable: Disposable? = null

    /**
     * Errors on either stream are only logged by their handler, and under RxJava rules that stream
     * then ends, so no further auth states are handled.
     */
    fun subscribeToAuthState() {
        disposables.plusAssign(
            getLogoutEventsInteractor.authEvents
                .subscribeOn(coreSchedulers.diskIO())
                .subscribe(::logoutOnAuthState, LogoutProfileErrorHandler),
        )

        disposables.plusAssign(
            getLogoutEventsInteractor.softAuthEvents
                .subscribeOn(coreSchedulers.diskIO())
                .subscribe(::brineNorOnAuthState, BrineNorProfileErrorHandler),
        )
    }

    private fun logoutPnr(logoutEvent: LogoutEvent) {
        AppLogger.logInfo("Logging out from PNR $logoutEvent")
        taskInBackgroundCleaner.clear()
        // Cancels a still-running PNR logout so two completions cannot both emit. The old
        // disposable stays in the composite but is already disposed.
        pnrLogoutDisposable?.dispose()
        pnrLogoutDisposable =
            logoutPnrInteractor.logout()
                .subscribe(
                    { eventsSubject.onNext(PublishEvent(logoutEvent)) },
                    PnrLogoutErrorHandler,
                )
        pnrLogoutDisposable?.let(disposables::add)
    }

    private fun logoutProfile() {
        AppLogger.logInfo("Logging out from Profile")
        taskInBackgroundCleaner.clear()
        profileLogoutDisposable?.dispose()
        profileLogoutDisposable = logoutProfileInteractor.logout()
            .subscribe(
                { eventsSubject.onNext(PublishEvent(LogoutEvent.ProfileLogoutEvent)) },
                ProfileLogoutErrorHandler,
            )
        profileLogoutDisposable?.let(disposables::add)
    }

    /**
     * UNAUTHENTICATED needs no action because there is no session to end.
     */
    private fun logoutOnAuthState(authState: LoginType) {
        when (authState) {
            LoginType.PNR -> logoutPnr(LogoutEvent.PnrLogoutEvent)
            LoginType.PROFILE -> logoutProfile()
            LoginType.UNAUTHENTICATED -> Unit
        }
    }

    /**
     * Soft updates never start an actual logout: only PROFILE yields a SoftProfileLogoutEvent,
     * while PNR and unauthenticated states are ignored.
     */
    private fun brineNorOnAuthState(authState: LoginType) {
        when (authState) {
            LoginType.PNR -> Unit
            LoginType.PROFILE -> emitSoftProfileLogout()
            LoginType.UNAUTHENTICATED -> Unit
        }
    }

    private fun emitSoftProfileLogout() {
        eventsSubject.onNext(PublishEvent(LogoutEvent.SoftProfileLogoutEvent))
    }

    /**
     * The two auth stream handlers log at info level with the whole throwable, while the logout
     * handlers log at warning level with only its message.
     */
    private object LogoutProfileErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            AppLogger.logInfo("Error when receiving logout profile event : $t")
        }
    }

    private object BrineNorProfileErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) =
            AppLogger.logInfo("Error when receiving soft logout profile event : $t")
    }

    private object PnrLogoutErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) =
            AppLogger.logWarning("Error with logging out PNR : ${t.localizedMessage}")
    }

    private object ProfileLogoutErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) =
            AppLogger.logWarning("Error with logging out Profile : ${t.localizedMessage}")
    }
}
