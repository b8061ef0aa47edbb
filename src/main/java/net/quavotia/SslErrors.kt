/*
 * Reports whether a throwable is one of the listed SSL exception types, with subclasses matched
 * through is checks. Only the throwable itself is tested, never its cause chain.
 */
package net.quavotia

import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLProtocolException

class SslErrors {
    fun isSslError(throwable: Throwable): Boolean {
        return throwable is SSLHandshakeException ||
            throwable is SSLException ||
            throwable is SSLProtocolException ||
            throwable is SSLPeerUnverifiedException
    }
}
