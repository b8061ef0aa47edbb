/*
 * Converts CommonCheckInResponse to and from JSON with Moshi. It uses a String adapter for the URL
 * and a primitive Boolean adapter for the flag. fromJson collects both values in any order and
 * skips unknown keys. It builds the response only when both values were present and non-null.
 * toJson writes them back under the same keys.
 */
package com.ixlelia.lhgroupapp.checkin.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util

class CommonCheckInResponseJsonAdapter(moshi: Moshi): JsonAdapter<CommonCheckInResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("checkInUrl", "openInternal")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "checkInUrl")

    /**
     * For Boolean, javaPrimitiveType is the JVM boolean class, so the !! here never throws.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "openInternally")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CommonCheckInResponse {
        var checkInUrl: String? = null
        var openInternally: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    checkInUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkInUrl",
                        "checkInUrl", reader)
                }
                1 -> {
                    // The error passes both the Kotlin property openInternally and the JSON key
                    // openInternal, so the message can show both spellings.
                    openInternally = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openInternally",
                        "openInternal", reader)
                }
            }
        }
        reader.endObject()
        // Both values must have been read; a body of {"checkInUrl":"u"} fails here with
        // missingProperty for openInternally.
        return CommonCheckInResponse(checkInUrl ?: throw Util.missingProperty("checkInUrl", "checkInUrl",
            reader), openInternally ?: throw Util.missingProperty("openInternally",
            "openInternal", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CommonCheckInResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkInUrl")
        this.stringAdapter.toJson(writer, value_.checkInUrl)
        // The key written is openInternal, the same key the read side expects, so a round trip
        // keeps the flag.
        writer.name("openInternal")
        this.booleanAdapter.toJson(writer, value_.openInternally)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(43).append("GeneratedJsonAdapter(").append("CommonCheckInResponse")
            .append(')').toString()
    }
}
