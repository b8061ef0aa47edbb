package auth.token

import auth.session.LoginType
import auth2.AuthSource
import auth2.AuthStateStore
import com.ixlelia.lhgroupapp.core.auth.SoftRefreshTokenException
import com.ixlelia.lhgroupapp.core.auth.TokenInvalidatedException
import logging.Logger2

/**
 * Reacts to a refresh-token error by recording a logout event for the current
 * auth state. Nothing happens while the user is unauthenticated.
 */
class RefreshTokenErrorHandler(
    private val authStateStore: AuthSource,
    private val logoutEventStore: AuthStateStore,
) {
    fun handleRefreshTokenError(throwable: Throwable) {
        // Returns before logging, so an error while unauthenticated leaves no log entry.
        if (authStateStore.authState == LoginType.UNAUTHENTICATED) return

        Logger2.logError("onRefreshTokenError $throwable")
        // Only these two exception types record the current auth state; any other throwable is
        // only logged.
        when (throwable) {
            is TokenInvalidatedException -> logoutEventStore.saveAuthState(authStateStore.authState)
            is SoftRefreshTokenException -> logoutEventStore.setAuthState(authStateStore.authState)
            else -> Unit
        }
    }
}
