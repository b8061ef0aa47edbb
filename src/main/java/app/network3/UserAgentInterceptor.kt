/*
 * Sets the User-Agent header on each request from the provider, replacing any value already
 * present, and passes the request on.
 */
package app.network3

import okhttp3.Interceptor
import okhttp3.Response
import app.mapping.UserAgentProvider
import java.io.IOException

class UserAgentInterceptor constructor(
    private val userAgentCreator: UserAgentProvider,
) : Interceptor {
    @Throws(java.io.IOException::class)
    override fun intercept(chain: Interceptor.Chain) = proceedWithUserAgent(chain, userAgentValue)

    @Throws(IOException::class)
    private fun proceedWithUserAgent(chain: Interceptor.Chain, userAgentString: String): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .header("User-Agent", userAgentString)
                .build(),
        )
    }

    /**
     * The getter is evaluated on every request, so the provider is asked again for each call
     * rather than once.
     */
    private val userAgentValue: String
        get() = userAgentCreator.userAgent
}
