/*
 * Reads and writes CheckInFlowEnd as a JSON object with one required boolean, didCheckIn. Unknown
 * keys are skipped, and the message is built only after the object closes.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInWebMessage_CheckInFlowEndJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckInWebMessage.CheckInFlowEnd>() {
    private val options: JsonReader.Options = JsonReader.Options.of("didCheckIn")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "didCheckIn")

    override fun fromJson(reader: JsonReader): CheckInWebMessage.CheckInFlowEnd {
        // Nullable so that an absent key can be told apart from false.
        var didCheckIn: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here, so {"didCheckIn": null} fails rather than reading as
                // false.
                0 -> didCheckIn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("didCheckIn", "didCheckIn", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, missingProperty is thrown instead of a default being used.
        return CheckInWebMessage.CheckInFlowEnd(
            didCheckIn = didCheckIn ?: throw Util.missingProperty("didCheckIn", "didCheckIn", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckInWebMessage.CheckInFlowEnd?) {
        // Writing null is rejected; wrap with nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("didCheckIn")
        // The inherited type property is not written; only didCheckIn appears in the output.
        booleanAdapter.toJson(writer, value_.didCheckIn)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CheckInWebMessage.CheckInFlowEnd)"
    }
}
