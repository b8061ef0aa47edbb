/*
 * Reads and writes FlightStatusIrregularStatus as a one-key JSON object whose "status" string is
 * required. A JSON null fails as soon as it is read, an absent key fails after the object ends,
 * and any other key is skipped with its value.
 */
package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FlightStatusIrregularStatusJsonAdapter(moshi: Moshi) :
    JsonAdapter<FlightStatusIrregularStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")
    private val statusAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): FlightStatusIrregularStatus {
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the only entry in options; if "status" repeats, the last value wins.
                0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        return FlightStatusIrregularStatus(status)
    }

    /**
     * A null value is refused here; the status string is written under the same key that fromJson
     * reads.
     */
    override fun toJson(writer: JsonWriter, value_: FlightStatusIrregularStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * Capacity 49 is 21 characters for "GeneratedJsonAdapter(", 27 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = StringBuilder(49).append("GeneratedJsonAdapter(").append("FlightStatusIrregularStatus").append(')').toString()
}
