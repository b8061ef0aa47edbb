/*
 * Converts JalleVoResponse to and from a JSON object whose one required key, "terminals", holds an
 * array of terminal objects. Each terminal is read and written by the adapter Moshi resolves for
 * JalleVoTerminalResponse. fromJson keeps the list in a local until the object closes and then
 * builds the response, while toJson writes the list back under the same key.
 */
package com.ixlelia.lhgroupapp.jalleVo.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter of [JalleVoResponse] in the style of Moshi's code generation: "terminals" is
 * required and must not be null.
 */
internal class JalleVoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JalleVoResponse>() {
    /**
     * "terminals" is option 0, the only index the when matches besides -1.
     */
    private val options: Options = Options.of("terminals")

    /**
     * The adapter is built from the parameterized type List<JalleVoTerminalResponse>, so each
     * element goes through the element type's adapter and one bad element fails the whole read.
     */
    @Suppress("unchecked_cast")
    private val terminalsAdapter: JsonAdapter<List<JalleVoTerminalResponse>> =
        moshi.adapter<List<JalleVoTerminalResponse>>(
            Types.newParameterizedType(List::class.java, JalleVoTerminalResponse::class.java),
            emptySet(),
            "terminals",
        )

    override fun fromJson(reader: JsonReader): JalleVoResponse {
        var terminals: List<JalleVoTerminalResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once, and a repeated "terminals" key replaces the earlier
                // list.
                0 -> terminals = terminalsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("terminals", "terminals", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array passes as an empty list; only an absent key fails here.
        return JalleVoResponse(
            terminals = terminals ?: throw Util.missingProperty("terminals", "terminals", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: JalleVoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("terminals")
        // The element adapter writes each terminal in list order.
        terminalsAdapter.toJson(writer, value_.terminals)
        writer.endObject()
    }

    /**
     * The capacity 37 equals the result's length: 21 for "GeneratedJsonAdapter(", 15 for
     * "JalleVoResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("JalleVoResponse").append(')')
    }
}
