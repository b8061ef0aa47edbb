/*
 * Payment hub web messages; the JSON "type" value lives in the base class, and the constants are
 * public where the parser needs them to configure polymorphic decoding.
 */
package com.ixlelia.lhgroupapp.webview.message.paymenthub

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class LHPaymentHubWebMessage(@Json(name = TYPE) val type: String) {

    @JsonClass(generateAdapter = true)
    data class ExternalLink(
        @Json(name = "url") val url: String,
    ) : LHPaymentHubWebMessage(EXTERNAL_LINK)

    object PaymentHubUnknown : LHPaymentHubWebMessage(UNKNOWN)

    companion object {
        const val TYPE = "type"
        const val EXTERNAL_LINK = "PHubExternalLink"
        /**
         * The parser returns PaymentHubUnknown as a fallback and never reads this label.
         */
        private const val UNKNOWN = "PHubUnknown"
    }
}
