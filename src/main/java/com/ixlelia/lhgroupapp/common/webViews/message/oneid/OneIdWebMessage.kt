/*
 * Sealed set of singleton web messages, each tying one fixed string to the private type field,
 * which Moshi maps to the JSON key type.
 */
package com.ixlelia.lhgroupapp.common.webViews.message.oneid

import com.squareup.moshi.Json

internal sealed class OneIdWebMessage(
    @Json(name = "type") private val type: String,
) {
    companion object {
        private const val UNKNOWN = "OneIdUnknown"
        private const val OMNI_AUTHENTICATION_REQUIRED = "OneIDAuthenticationRequired"
    }

    object UnknownOneId : OneIdWebMessage(UNKNOWN)

    object AuthenticationRequired : OneIdWebMessage(OMNI_AUTHENTICATION_REQUIRED)
}
