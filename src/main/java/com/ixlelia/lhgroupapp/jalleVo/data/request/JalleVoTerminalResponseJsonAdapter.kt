/*
 * Reads and writes a terminal as a JSON object through Moshi. fromJson matches each name against
 * options, decodes "name" with the string adapter and "areas" with the list adapter into the
 * checkpoints property, skips other names, and builds the response after endObject; toJson writes
 * the same two names. Both child adapters come from the Moshi instance once, at construction.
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
 * Moshi adapter of [JalleVoTerminalResponse] in the style of Moshi's code generation: "name" and
 * "areas" are required and must not be null.
 */
internal class JalleVoTerminalResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JalleVoTerminalResponse>() {
    /**
     * selectName returns the position in this list: "name" is 0, "areas" is 1, and unknown names
     * give -1.
     */
    private val options: Options = Options.of("name", "areas")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    @Suppress("unchecked_cast")
    private val checkpointsAdapter: JsonAdapter<List<JalleVoCheckpointResponse>> =
        moshi.adapter<List<JalleVoCheckpointResponse>>(
            Types.newParameterizedType(List::class.java, JalleVoCheckpointResponse::class.java),
            emptySet(),
            "checkpoints",
        )

    override fun fromJson(reader: JsonReader): JalleVoTerminalResponse {
        var name: String? = null
        var checkpoints: List<JalleVoCheckpointResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once, while a name that is absent throws
                // missingProperty only after the loop. If a name repeats, the last value wins.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> checkpoints = checkpointsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("checkpoints", "areas", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JalleVoTerminalResponse(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            checkpoints = checkpoints ?: throw Util.missingProperty("checkpoints", "areas", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: JalleVoTerminalResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("areas")
        checkpointsAdapter.toJson(writer, value_.checkpoints)
        writer.endObject()
    }

    /**
     * 45 is the exact length: 21 for "GeneratedJsonAdapter(", 23 for the class name and 1 for ')'.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("JalleVoTerminalResponse").append(')')
    }
}
