/*
 * Converts CommonCheckInServiceError to and from JSON with Moshi. It reads the string name and the
 * primitive int statusCode in any key order and ignores other keys. It builds the object only
 * after both fields were read with non-null values. toJson writes both keys back in a fixed order.
 */
package com.ixlelia.lhgroupapp.checkin.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util

class CommonCheckInServiceErrorJsonAdapter(moshi: Moshi): JsonAdapter<CommonCheckInServiceError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "statusCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")
    /**
     * This uses the primitive int type, so the adapter rejects a JSON value such as 404.5 instead
     * of truncating it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "statusCode")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CommonCheckInServiceError {
        var name: String? = null
        var statusCode: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                1 -> {
                    // A null statusCode throws unexpectedNull instead of defaulting to zero, so
                    // "statusCode":null can never produce an error with code 0.
                    statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
                        "statusCode", reader)
                }
            }
        }
        reader.endObject()
        // A missing name or statusCode raises missingProperty; for example,
        // {"name":"CheckInNotPossible"} on its own fails on statusCode.
        return CommonCheckInServiceError(name ?: throw Util.missingProperty("name", "name", reader),
            statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CommonCheckInServiceError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("statusCode")
        // Integer.valueOf boxes the primitive Int to fit the adapter's Int type parameter.
        this.intAdapter.toJson(writer, Integer.valueOf(value_.statusCode))
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(47).append("GeneratedJsonAdapter(")
            .append("CommonCheckInServiceError").append(')').toString()
    }
}
