/*
 * Payment hub web messages, each named by a type string; only ExternalLink carries data, a url.
 */
package com.ixlelia.lhgroupapp.common.webViews.message.paymenthub

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

internal sealed class LHPaymentHubWebMessage(
    @Json(name = TYPE) val type: String,
) {
    companion object {
        const val TYPE = "type"
        const val EXTERNAL_LINK = "PHubExternalLink"
        private const val UNKNOWN = "PHubUnknown"
    }

    object Unknown : LHPaymentHubWebMessage(UNKNOWN)

    /**
     * Its adapter reads and writes url alone, so the type set through the superclass constructor
     * is never emitted.
     */
    @JsonClass(generateAdapter = true)
    data class ExternalLink(
        @Json(name = "url") val url: String,
    ) : LHPaymentHubWebMessage(EXTERNAL_LINK)
}
