package app.logout

import Qu.o_2
import auth.session.LoginType
import auth2.AuthStateStore

class LogoutEventsInteractor(
    private val logoutEventStore: AuthStateStore,
) {
    /**
     * Every read goes back to the store instead of reusing one stream.
     */
    val authEvents: o_2<LoginType>
        get() = logoutEventStore.observeAuthStateUpdates()

    val softAuthEvents: o_2<LoginType>
        get() = logoutEventStore.observeAuthState()
}
