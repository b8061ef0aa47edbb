/*
 * Moshi adapter that writes a UUID as an object with its text under uuidString and reads it back.
 * Unparseable or missing text yields null instead of an error.
 */
package com.ixlelia.lhgroupapp.core.util

import app.errorreporting.ErrorReporter
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.UUID

internal class UUIDAdapter : JsonAdapter<UUID?>() {

    /**
     * The logger is nullable, so logging happens only when one has been set.
     */
    private var errorLogger: ErrorReporter? = null

    @FromJson
    override fun fromJson(reader: JsonReader): UUID? {
        reader.beginObject()
        var rawString = ""
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "uuidString" -> rawString = reader.nextString()
            }
        }
        reader.endObject()
        // UUID.fromString throws IllegalArgumentException on malformed text, and catching any
        // Exception turns that into null after an optional log.
        return try {
            UUID.fromString(rawString)
        } catch (e: Exception) {
            errorLogger?.logException(e)
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: UUID?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.let {
            it.beginObject()
            // The standard hyphenated form is written, which fromString reads back.
            it.name("uuidString").value(value.toString())
            it.endObject()
        }
    }
}
