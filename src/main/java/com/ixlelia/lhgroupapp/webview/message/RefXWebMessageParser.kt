/*
 * Turns a JSON string into a RefXWebMessage by its "type" value. Three names map to registered
 * subtypes; any other name goes to FlowEndAdapter, which returns FlowEnd for "RefXFlowEnd" and
 * Unknown for the rest. parse turns every exception and every null result into Unknown.
 */
package com.ixlelia.lhgroupapp.webview.message

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefXWebMessageParser {

    private val moshi: Moshi = Moshi.Builder()
        .add(PolymorphicJsonAdapterFactory.of(RefXWebMessage::class.java, "type")
            .withSubtype(RefXWebMessage.BasketChanged::class.java, "RefXBasketChanged")
            .withSubtype(RefXWebMessage.BookingConfirmed::class.java, "RefXBookingConfirmed")
            .withSubtype(RefXWebMessage.PageChanged::class.java, "RefXPageChange")
            // Fallback for unregistered types: recognises RefXFlowEnd, anything else becomes Unknown.
            .withFallbackJsonAdapter(FlowEndAdapter()))
        .addLast(KotlinJsonAdapterFactory())
        .build()

    fun parse(message: String): RefXWebMessage {
        return try {
            // Malformed JSON, a missing "type" key or an absent required field all throw and end
            // in Unknown, so callers never learn the cause.
            moshi.adapter(RefXWebMessage::class.java).fromJson(message) ?: RefXWebMessage.Unknown
        } catch (e: Exception) {
            RefXWebMessage.Unknown
        }
    }

    inner class FlowEndAdapter: JsonAdapter<Any>() {
        override fun toJson(writer: JsonWriter, value: Any?) { }
        /**
         * It is handed the whole object from its opening brace, so it scans every key itself and
         * keeps the last "type" string it sees.
         */
        override fun fromJson(reader: JsonReader): Any {
            reader.beginObject()
            var type = ""
            while (reader.hasNext()) {
                when(reader.nextName()) {
                    "type" -> {
                        type = reader.nextString()
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return if (type == "RefXFlowEnd") {
                RefXWebMessage.FlowEnd
            } else {
                RefXWebMessage.Unknown
            }
        }
    }
}
