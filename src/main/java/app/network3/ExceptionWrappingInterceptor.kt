/*
 * Turns any failure further down the chain into an IOException, keeping the original as its cause.
 */
package app.network3

import okhttp3.Interceptor
import java.io.IOException

internal class ExceptionWrappingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain) = try {
        chain.proceed(chain.request())
    } catch (cause: Throwable) {
        throw (cause as? IOException ?: IOException(cause))
    }
}
