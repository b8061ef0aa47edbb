/*
 * Loads the stored OneID refresh token and checks it before use, emitting it only when usable.
 * Checks run in order: no expiry, then expired, then empty, each mapped to its own error. Any
 * error, including one from the store itself, is reported before reaching the subscriber.
 */
package app.oneid.auth

import app.auth.oneid.OneIdTokensStore
import app.errorreporting.ErrorReporter
import auth.token2.RefreshToken
import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh.OneIdEmptyRefreshToken
import com.ixlelia.lhgroupapp.core.auth.SoftRefreshTokenException
import com.ixlelia.lhgroupapp.login.profile.oneid.refresh.OneIdExpiredRefreshToken
import datetime.EpochClock
import io.reactivex.rxjava3.core.Single

class OneIdTokenRefresher(
    private val oneIdTokensStore: OneIdTokensStore,
    private val currentTimestampProvider: EpochClock,
    private val errorReportLogger: ErrorReporter
) {

    fun observeRefreshToken(): Single<RefreshToken> {
        return oneIdTokensStore.observeRefreshToken()
    }

    /**
     * Order matters: a token with no expiry is reported as destroyed rather than expired or empty,
     * and an expired token is reported as expired even if it is also empty.
     */
    fun refresh(): Single<RefreshToken> =
            oneIdTokensStore.observeRefreshToken()
                    .flatMap { refreshToken ->
                        when {
                            refreshToken.hasNoExpiry() -> Single.error<RefreshToken>(SoftRefreshTokenException(Throwable("refreshToken destroyed after 401")))
                            isExpired(refreshToken) -> buildExpiredTokenError(refreshToken)
                            refreshToken.isEmpty -> buildEmptyTokenError()
                            else -> Single.just(refreshToken)
                        }
                    }.doOnError {
                        // doOnError only logs; the error still propagates to the subscriber.
                        errorReportLogger.reportException(it)
                    }

    private fun isExpired(token: RefreshToken) =
            token.isExpired(currentTimestampProvider.getEpochMillis() / 1000) // validity is in epoch seconds

    private fun buildEmptyTokenError() =
            Single.error<RefreshToken>(OneIdEmptyRefreshToken())

    private fun buildExpiredTokenError(refreshToken: RefreshToken) =
            Single.error<RefreshToken>(OneIdExpiredRefreshToken(refreshToken))
}
