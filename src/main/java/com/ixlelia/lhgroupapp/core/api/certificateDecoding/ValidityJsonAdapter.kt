/*
 * Converts a Validity to and from a JSON object in which status must be present and non-null,
 * while expiryDate and invalidityReason may be missing or null. fromJson reads keys in any order,
 * dispatches on their index in options and skips unknown ones, and builds the Validity only after
 * endObject. toJson writes all three keys in a fixed order. Both nullable fields share one String
 * adapter, and status has its own adapter typed as non-null.
 */
package com.ixlelia.lhgroupapp.core.api.certificateDecoding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidityJsonAdapter(moshi: Moshi) : JsonAdapter<Validity>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "expiryDate", "invalidityReason")
    private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "expiryDate")

    override fun fromJson(reader: JsonReader): Validity {
        var status: String? = null
        var expiryDate: String? = null
        var invalidityReason: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for status throws here, when it is read, through
                    // Util.unexpectedNull, so the error reports a null value rather than a missing
                    // key.
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                }
                1 -> expiryDate = stringAdapter.fromJson(reader)
                2 -> invalidityReason = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A status key that never appeared leaves status null and throws through
        // Util.missingProperty; absent optional fields simply pass null.
        return Validity(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            expiryDate = expiryDate,
            invalidityReason = invalidityReason
        )
    }

    override fun toJson(writer: JsonWriter, value: Validity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("expiryDate")
        stringAdapter.toJson(writer, value.expiryDate)
        writer.name("invalidityReason")
        stringAdapter.toJson(writer, value.invalidityReason)
        writer.endObject()
    }

    /**
     * The capacity 30 equals the label length: 21 + 8 + 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Validity").append(')')
    }
}
