/*
 * Exposes the auth state store as two streams, requested anew on each property access: authEvents
 * from observeAuthStateUpdates and softAuthEvents from observeAuthState.
 */
package app.logout

import io.reactivex.rxjava3.core.Observable
import auth.session.LoginType
import auth2.AuthStateStore

class LogoutEventsInteractor(
    private val logoutEventStore: AuthStateStore,
) {
    val authEvents: Observable<LoginType>
        get() = logoutEventStore.observeAuthStateUpdates()

    val softAuthEvents: Observable<LoginType>
        get() = logoutEventStore.observeAuthState()
}
