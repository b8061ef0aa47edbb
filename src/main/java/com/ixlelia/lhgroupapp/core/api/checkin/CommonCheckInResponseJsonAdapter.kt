/*
 * Reads and writes CommonCheckInResponse as a JSON object whose keys are checkInUrl and
 * openInternal. fromJson collects both values in any order, skips unknown keys, and throws when
 * either value is null or absent. toJson writes both keys in that order and refuses a null
 * response.
 */
package com.ixlelia.lhgroupapp.core.api.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommonCheckInResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CommonCheckInResponse>() {
    /**
     * Index 1 matches the JSON key openInternal, not the Kotlin name openInternally.
     */
    private val options = JsonReader.Options.of("checkInUrl", "openInternal")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "checkInUrl")
    /**
     * The primitive boolean adapter expects a JSON true or false for this field.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "openInternally")

    override fun fromJson(reader: JsonReader): CommonCheckInResponse {
        reader.beginObject()
        var checkInUrl: String? = null
        var openInternally: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> checkInUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkInUrl", "checkInUrl", reader)
                // The error names both the property and the JSON key, here openInternally and
                // openInternal, so the message points at the field as it appears in the input.
                1 -> openInternally = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "openInternally",
                    "openInternal",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommonCheckInResponse(
            checkInUrl = checkInUrl ?: throw Util.missingProperty("checkInUrl", "checkInUrl", reader),
            openInternally = openInternally ?: throw Util.missingProperty("openInternally", "openInternal", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommonCheckInResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkInUrl")
        stringAdapter.toJson(writer, value.checkInUrl)
        writer.name("openInternal")
        booleanAdapter.toJson(writer, value.openInternally)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is 21 prefix characters plus 21 for the class name plus the closing parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("CommonCheckInResponse").append(')')
        }
    }
}
