/*
 * Converts a FeedbackParam to and from a JSON object with the string keys "name" and "value",
 * using Moshi's streaming reader and writer. Both directions share one String adapter taken from
 * the Moshi instance at construction. Reading stores each key in a nullable local and builds the
 * object only after the closing brace, so the keys may arrive in any order.
 */
package com.ixlelia.lhgroupapp.core.api.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class FeedbackParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    public override fun fromJson(reader: JsonReader): FeedbackParam {
        var name__: String? = null
        var value__: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for name, 1 for value) or -1 for
            // any other key; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> name__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys must have appeared by now, and neither may hold a JSON null.
        return FeedbackParam(
            name = name__ ?: throw Util.missingProperty("name", "name", reader),
            value = value__ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FeedbackParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * 35 is the exact length of "GeneratedJsonAdapter(FeedbackParam)": 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("FeedbackParam").append(')')
    }
}
