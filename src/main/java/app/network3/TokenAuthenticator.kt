/*
 * OkHttp authenticator that answers a first 401 by asking the refresh interactor for a retried
 * request. Returning null tells OkHttp to give up.
 */
package app.network3

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import app.request.RequestInterceptor

internal class TokenAuthenticator
constructor(private val refreshTokenInteractor: RequestInterceptor) : Authenticator {

    private fun Response.hasPriorResponse() = priorResponse != null

    // Synchronized, so concurrent 401s on this instance refresh one at a time.
    @Synchronized
    private fun refreshToken(request: Request): Request? = refreshTokenInteractor.intercept(request)

    override fun authenticate(route: Route?, response: Response) =
        if (response.code == 401 && !response.hasPriorResponse()) {
            refreshToken(response.request)
        } else {
            null
        }
}
