/*
 * Parses and writes CommonCheckInServiceError as a JSON object with keys name and statusCode.
 * fromJson accepts the keys in any order, ignores any others, and throws if either value is null
 * or missing, so the error class's two checks always receive both values. toJson emits name and
 * then statusCode.
 */
package com.ixlelia.lhgroupapp.core.api.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommonCheckInServiceErrorJsonAdapter(moshi: Moshi) : JsonAdapter<CommonCheckInServiceError>() {
    private val options = JsonReader.Options.of("name", "statusCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * The primitive int adapter reads statusCode. A fractional value such as 404.5 is rejected
     * rather than rounded.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "statusCode")

    override fun fromJson(reader: JsonReader): CommonCheckInServiceError {
        reader.beginObject()
        var name: String? = null
        var statusCode: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // An explicit null fails here instead of defaulting to 0, which would otherwise
                // quietly make both 404 checks false.
                1 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommonCheckInServiceError(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommonCheckInServiceError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("statusCode")
        intAdapter.toJson(writer, value.statusCode)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is the exact length: 21 prefix characters, 25 for the class name and one for the
        // parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("CommonCheckInServiceError").append(')')
        }
    }
}
