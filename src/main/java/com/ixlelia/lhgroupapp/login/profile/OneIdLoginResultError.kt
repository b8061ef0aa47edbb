package com.ixlelia.lhgroupapp.login.profile

import app.common.lazyNone
import net.openid.appauth.AuthorizationException

/**
 * Error describing a failed OneID login, with a message built from the underlying error.
 */
internal class OneIdLoginResultError(val error: Throwable): RuntimeException() {

    /**
     * An AuthorizationException gives "b: d" followed by p() on a new line. Other errors use their
     * message, or toString() when the message is null.
     */
    override val message: String by lazyNone {
        error.let { t ->
            when (t) {
                is AuthorizationException ->
                    "${t.code}: ${t.errorDescription}\n" +
                            t.toJsonString()

                else -> t.message ?: t.toString()
            }
        }
    }
}
