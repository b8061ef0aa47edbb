/*
 * Turns a JSON string into a NorriNoWebMessage, choosing BookingRequest or OfferBookingRequest by
 * the "type" value and reading the remaining keys with those classes' adapters.
 */
package com.ixlelia.lhgroupapp.webview.message.norrino

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.Moshi

class NorriNoParser {
    /**
     * With no fallback adapter, an unregistered or missing "type" throws; parse below catches
     * that, along with any null result, and returns Unknown.
     */
    private val moshi: Moshi = Moshi.Builder()
        .add(PolymorphicJsonAdapterFactory.of(NorriNoWebMessage::class.java, "type")
            .let {
                it.withSubtype(NorriNoWebMessage.BookingRequest::class.java,
                        NorriNoWebMessage.BOOKING_REQUEST)
            }
            .let {
                it.withSubtype(NorriNoWebMessage.OfferBookingRequest::class.java,
                        NorriNoWebMessage.OFFER_BOOKING_REQUEST)
            })
        .addLast(KotlinJsonAdapterFactory())
        .build()

    fun parse(message: String): NorriNoWebMessage =
            try {
        moshi.adapter(NorriNoWebMessage::class.java).fromJson(message)
            ?: NorriNoWebMessage.Unknown
    } catch (e: Exception) {
        NorriNoWebMessage.Unknown
    }
}
