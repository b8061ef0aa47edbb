/*
 * Reads and writes a CheckInResponse as a JSON object that holds one required string, checkInUrl.
 * fromJson ignores every other key. It throws on a null checkInUrl as soon as the value is read,
 * and on an absent one after the object closes. toJson writes only that key.
 */
package com.ixlelia.lhgroupapp.core.api.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckInResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("checkInUrl")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "checkInUrl")

    override fun fromJson(reader: JsonReader): CheckInResponse {
        reader.beginObject()
        var checkInUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If checkInUrl appears twice the later value wins, and a null in either copy
                // throws.
                0 -> checkInUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "checkInUrl", "checkInUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckInResponse(checkInUrl = checkInUrl ?: throw Util.missingProperty(
                "checkInUrl", "checkInUrl", reader))
    }

    override fun toJson(writer: JsonWriter, value: CheckInResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkInUrl")
        stringAdapter.toJson(writer, value.checkInUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the label length: 21 prefix characters, 15 for the type name and one parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("CheckInResponse").append(')')
        }
    }
}
