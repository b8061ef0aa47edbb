/*
 * Converts RefXSessionParametersResponse to and from a JSON object with the string fields id and
 * generatedTime. fromJson skips unknown keys together with their values and leaves any absent
 * field null, so missing data never makes it fail. toJson always writes both keys.
 */
package com.ixlelia.lhgroupapp.common.webViews.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RefXSessionParametersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RefXSessionParametersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "generatedTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): RefXSessionParametersResponse {
        var id: String? = null
        var generatedTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is id and 1 is generatedTime, following the order given to Options.of, and
            // -1 means an unlisted name.
            when (reader.selectName(options)) {
                -1   -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // When a key repeats, the later value overwrites the earlier one.
                0    -> id = stringAdapter.fromJson(reader)
                1    -> generatedTime = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RefXSessionParametersResponse(
            id = id,
            generatedTime = generatedTime,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefXSessionParametersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // id and generatedTime are written even when null, with the null passed straight to the
        // String adapter.
        stringAdapter.toJson(writer, value_.id)
        writer.name("generatedTime")
        stringAdapter.toJson(writer, value_.generatedTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("RefXSessionParametersResponse").append(')')
    }
}
