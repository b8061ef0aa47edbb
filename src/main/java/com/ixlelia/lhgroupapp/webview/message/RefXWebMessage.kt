/*
 * Models messages received from the web page as a sealed hierarchy keyed by a type string. The
 * payload variants are Moshi data classes whose generated adapters map JSON names onto property
 * names. FlowEnd and Unknown carry no fields.
 */
package com.ixlelia.lhgroupapp.webview.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The type value comes from each subclass constructor, not from the JSON payload.
 */
sealed class RefXWebMessage(
    @Json(name = TYPE)
    val type: String
) {
    @JsonClass(generateAdapter = true)
    data class BasketChanged(
        @Json(name = "cartEmpty")
        val isEmpty: Boolean
    ) : RefXWebMessage(BASKET_CHANGED)

    @JsonClass(generateAdapter = true)
    data class BookingConfirmed(
        @Json(name = "pnr")
        val pnr: String,

        @Json(name = "firstName")
        val firstName: String,

        @Json(name = "lastName")
        val lastName: String,

        ) : RefXWebMessage(BOOKING_CONFIRMED) {
            /**
             * Masks all three values, so the booking reference and names never appear in string
             * output.
             */
            override fun toString() = "BookingConfirmed(" +
                "pnr='\u2588\u2588\u2588\u2588\u2588', " +
                "firstName='\u2588\u2588\u2588\u2588\u2588', " +
                "lastName='\u2588\u2588\u2588\u2588\u2588')"
        }

    object FlowEnd : RefXWebMessage(FLOW_END)

    @JsonClass(generateAdapter = true)
    data class PageChanged(
        @Json(name = "trackingScreenName")
        val screenName: String
    ) : RefXWebMessage(PAGE_CHANGED)

    object Unknown : RefXWebMessage(UNKNOWN)

    companion object {
        const val TYPE = "type"
        const val PAGE_CHANGED = "RefXPageChange"
        const val FLOW_END = "RefXFlowEnd"
        const val BASKET_CHANGED = "RefXBasketChanged"
        const val BOOKING_CONFIRMED = "RefXBookingConfirmed"

        /**
         * Private, unlike the other type constants.
         */
        private const val UNKNOWN = "RefXUnknown"
    }
}
