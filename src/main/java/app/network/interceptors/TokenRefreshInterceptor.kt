/*
 * Before each request of a PROFILE session, runs a token refresh, coordinating concurrent requests
 * through a shared ReentrantLock and the last refresh error. The request that wins tryLock always
 * refreshes. All profile requests then take turns on the lock object's monitor, and each later one
 * refreshes again unless the latest attempt failed with RefreshTokenException, in which case it
 * rethrows that error instead of proceeding. Other sessions skip all of this.
 */
package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import logging.Logger
import app.network3.SessionInterceptor
import auth.session.LoginType
import auth.token.OnRefreshTokenErrorInteractor
import auth2.AuthSource
import com.ixlelia.lhgroupapp.core.auth.RefreshTokenException
import java.io.IOException
import java.util.concurrent.locks.ReentrantLock

internal class TokenRefreshInterceptor(
    private val refreshOneIdTokensIfNeededInteractor: OnRefreshTokenErrorInteractor,
    private val authStateStore: AuthSource,
    private val lock: ReentrantLock
) : SessionInterceptor {

    /**
     * Shared across threads and written inside the monitor. It is cleared at the start of each
     * refresh and set by the error callback, so it reflects only the latest attempt.
     */
    private var lastRefreshError: Throwable? = null

    private fun isProfileUser() = authStateStore.authState == LoginType.PROFILE

    private fun refreshTokens(sourceUrl: String, isCurrentRequestLocked: Boolean) {
        // In the catch, unwrapping the cause lets a RefreshTokenException reach the caller
        // unchanged. A runtime exception with no cause is wrapped in an IOException instead.
        try {
            lastRefreshError = null
            refreshOneIdTokensIfNeededInteractor
                .refreshOrSkip(sourceUrl = sourceUrl)
                .doOnError {
                    Logger.log("Token refresh failed for: $sourceUrl, was locked first $isCurrentRequestLocked")
                    lastRefreshError = it
                }
                .blockingAwait()
        } catch (e: RuntimeException) {
            // blockingAwait rethrows checked errors wrapped in a RuntimeException
            throw e.cause ?: IOException(e)
        }
    }

    private fun requestUrl(chain: Interceptor.Chain) = chain.request().url.toString()

    private fun rethrowIfRefreshFailed(sourceUrl: String) {
        when (lastRefreshError) {
            is RefreshTokenException -> {
                Logger.log("Request $sourceUrl is cancelled, TokenRefreshException was thrown for another request")
                throw lastRefreshError!!
            }
            else -> Unit
        }
    }

    /**
     * Cases: the tryLock winner returns true; a waiter after a success (error null) returns true;
     * a waiter after a RefreshTokenException returns false and rethrows.
     */
    private fun shouldRefresh(isLocked: Boolean) = isLocked || lastRefreshError !is RefreshTokenException

    override fun intercept(chain: Interceptor.Chain): Response {
        if (isProfileUser()) {
            val isCurrentRequestLocked = lock.tryLock()
            synchronized(lock) {
                if (shouldRefresh(isLocked = isCurrentRequestLocked)) {
                    Logger.log("Token refresh starts for request: ${requestUrl(chain)}, was locked first: $isCurrentRequestLocked")
                    try {
                        refreshTokens(sourceUrl = requestUrl(chain), isCurrentRequestLocked = isCurrentRequestLocked)
                    } finally {
                        // Only the thread that acquired the ReentrantLock releases it, and it does
                        // so whether the refresh succeeded or threw.
                        if (isCurrentRequestLocked) lock.unlock()
                    }
                } else {
                    rethrowIfRefreshFailed(requestUrl(chain))
                }
            }
        }
        return chain.proceed(chain.request())
    }
}
