/*
 * Converts between JSON objects and OTLCResponse with Moshi. fromJson reads a required otlc string
 * and skips any other names, and toJson writes it back as a one-field object.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.otlc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OTLCResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OTLCResponse>() {

    /**
     * selectName returns the position of a name in this list, so index 0 is the otlc case matched
     * in fromJson, and adding names here shifts those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("otlc")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "otlc"
    )

    override fun fromJson(reader: JsonReader): OTLCResponse {
        var otlc: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws at once, and if the name repeats, the last value read
                // wins.
                0 -> otlc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otlc", "otlc", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without otlc, such as {}, fails here as a missing property.
        return OTLCResponse(
            otlc = otlc ?: throw Util.missingProperty("otlc", "otlc", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OTLCResponse?) {
        if (value == null) {
            // Null values are rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("otlc")
        stringAdapter.toJson(writer, value.otlc)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OTLCResponse)"
}
