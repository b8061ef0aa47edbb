/*
 * Turns an HTTP 410 Gone failure into an EndpointGoneException that wraps it, and returns every
 * other throwable as it is.
 */
package app.config3

import app.errors.hasStatusCode
import com.ixlelia.lhgroupapp.networking.domain.EndpointGoneException
import java.net.HttpURLConnection

class RemoteConfigErrorMapper {
    fun mapToEndpointGone(throwable: Throwable): Throwable =
        if (throwable.hasStatusCode(HttpURLConnection.HTTP_GONE)) {
            EndpointGoneException(throwable)
        } else {
            throwable
        }
}
