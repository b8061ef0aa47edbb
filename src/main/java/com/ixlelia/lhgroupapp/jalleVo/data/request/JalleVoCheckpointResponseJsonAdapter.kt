/*
 * Converts JalleVoCheckpointResponse to and from a JSON object of five keys. The optional string
 * "lastUpdate" may be absent or null, the JSON key "workload" fills the property waitingTime, and
 * "maxTime" and "minTime" are integers. fromJson collects the values in any key order and builds
 * the response after the object closes, failing when a required value is missing. toJson writes
 * all five keys in the option order.
 */
package com.ixlelia.lhgroupapp.jalleVo.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter of [JalleVoCheckpointResponse] in the style of Moshi's code generation: every field
 * but "lastUpdate" is required and must not be null; "workload" goes to waitingTime.
 */
internal class JalleVoCheckpointResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JalleVoCheckpointResponse>() {
    /**
     * Indices: "lastUpdate" 0, "name" 1, "workload" 2, "maxTime" 3, "minTime" 4; waitingTime is
     * matched through "workload" only.
     */
    private val options: Options = Options.of("lastUpdate", "name", "workload", "maxTime", "minTime")

    /**
     * The adapter is typed as nullable, so a JSON null reads as null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastUpdate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * One adapter reads both maxTime and minTime; the "maxTime" argument only labels lookup
     * errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxTime")

    override fun fromJson(reader: JsonReader): JalleVoCheckpointResponse {
        var lastUpdate: String? = null
        var name: String? = null
        var waitingTime: String? = null
        var maxTime: Int? = null
        var minTime: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so a missing key and a JSON null both leave
                // lastUpdate null, and a later duplicate key, even a null one, replaces an earlier
                // value.
                0 -> lastUpdate = nullableStringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // Errors name the property waitingTime and the JSON key "workload", so messages
                // point at the payload field.
                2 -> waitingTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("waitingTime", "workload", reader)
                3 -> maxTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxTime", "maxTime", reader)
                4 -> minTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minTime", "minTime", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // lastUpdate is passed through as read, so
        // {"name":"A","workload":"5","maxTime":10,"minTime":2} builds a response with lastUpdate
        // null.
        return JalleVoCheckpointResponse(
            lastUpdate = lastUpdate,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            waitingTime = waitingTime ?: throw Util.missingProperty("waitingTime", "workload", reader),
            maxTime = maxTime ?: throw Util.missingProperty("maxTime", "maxTime", reader),
            minTime = minTime ?: throw Util.missingProperty("minTime", "minTime", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: JalleVoCheckpointResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastUpdate")
        // When lastUpdate is null, the writer decides whether the key appears: unless it
        // serializes nulls, the pending name is dropped.
        nullableStringAdapter.toJson(writer, value_.lastUpdate)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        // waitingTime is written under "workload", matching what fromJson reads.
        writer.name("workload")
        stringAdapter.toJson(writer, value_.waitingTime)
        writer.name("maxTime")
        intAdapter.toJson(writer, value_.maxTime)
        writer.name("minTime")
        intAdapter.toJson(writer, value_.minTime)
        writer.endObject()
    }

    /**
     * The capacity 47 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 25 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("JalleVoCheckpointResponse").append(')')
    }
}
