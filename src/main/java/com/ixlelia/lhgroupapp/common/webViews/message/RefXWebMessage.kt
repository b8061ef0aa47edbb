/*
 * Models the typed messages a web page sends to the app, each subclass fixing its type tag from
 * the companion constants. The three data classes carry payload fields with Moshi-generated
 * adapters, while FlowEnd and Unknown are payload-free singletons.
 */
package com.ixlelia.lhgroupapp.common.webViews.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class RefXWebMessage(
    @Json(name = TYPE) val type: String,
) {

    @JsonClass(generateAdapter = true)
    data class BasketChanged(
        @Json(name = "cartEmpty") val isEmpty: Boolean,
    ) : RefXWebMessage(BASKET_CHANGED)

    @JsonClass(generateAdapter = true)
    data class PageChanged(
        @Json(name = "trackingScreenName") val screenName: String,
    ) : RefXWebMessage(PAGE_CHANGED)

    @JsonClass(generateAdapter = true)
    data class BookingConfirmed(
        @Json(name = "pnr") val pnr: String,
        @Json(name = "firstName") val firstName: String,
        @Json(name = "lastName") val lastName: String,
    ) : RefXWebMessage(BOOKING_CONFIRMED) {

        // Personal booking data is masked
        override fun toString(): String =
            "BookingConfirmed(" +
                "pnr='█████', " +
                "firstName='█████', " +
                "lastName='█████'" +
                ")"
    }

    object FlowEnd : RefXWebMessage(FLOW_END)

    object Unknown : RefXWebMessage(UNKNOWN)

    companion object {
        const val TYPE = "type"
        const val BASKET_CHANGED = "RefXBasketChanged"
        const val PAGE_CHANGED = "RefXPageChange"
        const val BOOKING_CONFIRMED = "RefXBookingConfirmed"
        const val FLOW_END = "RefXFlowEnd"
        /**
         * Being private, this tag can only come from the Unknown object, so outside code cannot
         * build or compare against it directly.
         */
        private const val UNKNOWN = "RefXUnknown"
    }
}
