/*
 * Converts a JSON object that holds two strings, decimal and group, into
 * [PriceFormattingNumberingSystemResponse], and back. One String adapter from Moshi reads and
 * writes both values, and keys other than these two are skipped. The object is built only once it
 * has been closed, so both keys are required and neither may be null.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi adapter of [PriceFormattingNumberingSystemResponse] in the style of Moshi's code generation (every property required, unknown names skipped). */
class PriceFormattingNumberingSystemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceFormattingNumberingSystemResponse>() {
    /**
     * decimal is index 0 and group is index 1 in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("decimal", "group")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "decimal")

    override fun fromJson(reader: JsonReader): PriceFormattingNumberingSystemResponse {
        var decimal: String? = null
        var group: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The content of the string is not checked; any JSON string is stored as read.
                0 -> decimal = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("decimal", "decimal", reader)
                1 -> group = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("group", "group", reader)
                -1 -> {
                    // For example, {"decimal":".","group":",","x":{"y":1}} keeps only the two
                    // known values, because the whole nested value of x is consumed here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PriceFormattingNumberingSystemResponse(
            decimal = decimal ?: throw JsonErrors.missingProperty("decimal", "decimal", reader),
            group = group ?: throw JsonErrors.missingProperty("group", "group", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PriceFormattingNumberingSystemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("decimal")
        stringAdapter.toJson(writer, value_.decimal)
        writer.name("group")
        stringAdapter.toJson(writer, value_.group)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceFormattingNumberingSystemResponse)"
}
