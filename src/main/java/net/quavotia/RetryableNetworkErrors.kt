/*
 * Marks a throwable as retryable when it is an instance of one of eight network exception types.
 * The is checks also match subclasses. Only the throwable itself is tested, never its cause, so a
 * retryable exception wrapped in another type gives false.
 */
package net.quavotia

import okhttp3.internal.http2.StreamResetException
import java.net.ConnectException
import java.net.HttpRetryException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException

class RetryableNetworkErrors {
    fun isRetryable(throwable: Throwable): Boolean {
        return throwable is HttpRetryException ||
            throwable is ConnectException ||
            throwable is UnknownServiceException ||
            throwable is UnknownHostException ||
            throwable is SocketException ||
            throwable is ProtocolException ||
            throwable is SocketTimeoutException ||
            throwable is StreamResetException
    }
}
