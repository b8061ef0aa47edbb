package com.ixlelia.lhgroupapp.webview.message.norrino

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each subtype passes its wire "type" name to this constructor. Unknown's name is not registered
 * in NorriNoParser.
 */
sealed class NorriNoWebMessage(@Json(name = TYPE) val type: String) {

    @JsonClass(generateAdapter = true)
    data class BookingRequest(
        @Json(name = "targetURL") override val targetURL: String,
        @Json(name = "parameters") override val parameters: List<BookingWebParameters>,
    ) : NorriNoWebMessage(BOOKING_REQUEST), BookingMessage

    @JsonClass(generateAdapter = true)
    data class OfferBookingRequest(
        @Json(name = "targetURL") override val targetURL: String,
        @Json(name = "parameters") override val parameters: List<BookingWebParameters>,
    ) : NorriNoWebMessage(OFFER_BOOKING_REQUEST), BookingMessage

    @JsonClass(generateAdapter = true)
    data class BookingWebParameters(
        @Json(name = "key") val key: String,
        @Json(name = "values") val values: List<String>,
    )

    data object Unknown : NorriNoWebMessage(UNKNOWN)

    companion object {
        private const val UNKNOWN = "NorriNoUnknown"

        const val TYPE = "type"

        /**
         * These are the "type" values NorriNoParser matches, so renaming one changes
         * which messages are accepted.
         */
        const val BOOKING_REQUEST = "NorriNoBookingRequest"
        const val OFFER_BOOKING_REQUEST = "OfferBookingRequest"
    }

    /**
     * Both booking request subtypes implement this, so code can read targetURL and parameters
     * without telling them apart.
     */
    sealed interface BookingMessage {
        val parameters: List<BookingWebParameters>
        val targetURL: String
    }
}
