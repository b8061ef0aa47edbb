/*
 * Turns a JSON string into a OneIdWebMessage without letting exceptions escape. The polymorphic
 * factory keyed on "type" has no registered subtypes, so every object with a string type label
 * goes to the fallback adapter, which maps the label to a singleton.
 */
package com.ixlelia.lhgroupapp.webview.message.oneid

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Class used to convert String messages to Objects
 * */
class OneIdWebMessageParser {
    /**
     * A missing or non-string type label makes the polymorphic adapter throw before the fallback
     * runs; the catch below turns that into OneIdUnknown.
     */
    private val moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(OneIdWebMessage::class.java, "type")
                .withFallbackJsonAdapter(OneIdWebMessageAdapter())
        )
        .addLast(KotlinJsonAdapterFactory())
        .build()

    fun parseMessage(message: String): OneIdWebMessage =
        try {
            // A JSON null literal decodes to null, which is mapped to OneIdUnknown.
            moshi.adapter<OneIdWebMessage>(OneIdWebMessage::class.java)
                .fromJson(message) ?: OneIdWebMessage.OneIdUnknown
        } catch (e: Exception) {
            OneIdWebMessage.OneIdUnknown
        }

    /**
     * Reads the whole object so the reader ends in a consistent state, keeping only the type
     * value.
     */
    inner class OneIdWebMessageAdapter : JsonAdapter<Any>() {
        override fun fromJson(reader: JsonReader): Any? {
            reader.beginObject()

            var messageType = ""
            while (reader.hasNext()) {
                // If "type" appears more than once, the last value wins.
                if (reader.nextName() == "type")
                    messageType = reader.nextString()
                else
                    reader.skipValue()
            }

            reader.endObject()

            println(messageType)
            // Any label other than the two known ones, including a differently cased one, yields
            // OneIdUnknown.
            return when (messageType) {
                "OneIDAuthenticationRequired" -> OneIdWebMessage.OneIdAuthenticationRequired
                "AirEMProfileDeleted" -> OneIdWebMessage.AirEmProfileDeleted
                else -> OneIdWebMessage.OneIdUnknown
            }
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
        }
    }
}
