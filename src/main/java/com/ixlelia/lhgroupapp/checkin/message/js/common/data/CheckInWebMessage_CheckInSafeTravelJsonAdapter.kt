/*
 * Converts CheckInWebMessage.CheckInSafeTravel to and from JSON. Its only property, journey, uses
 * the JSON key "journeyData", and its content is left to the JourneyResponse adapter that Moshi
 * supplies. Reading skips unknown keys and fails when journeyData is null or absent, and writing
 * emits exactly one key.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInWebMessage_CheckInSafeTravelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckInWebMessage.CheckInSafeTravel>() {
    /**
     * selectName returns 0 for "journeyData" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("journeyData")
    private val journeyResponseAdapter: JsonAdapter<JourneyResponse> = moshi.adapter(JourneyResponse::class.java, emptySet(), "journey")
    override fun toString(): String =
        buildString(57) {
            append("GeneratedJsonAdapter(").append("CheckInWebMessage.CheckInSafeTravel")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): CheckInWebMessage.CheckInSafeTravel {
        reader.beginObject()
        var journey: JourneyResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // The whole nested object is parsed by the JourneyResponse adapter; a literal null
                // here fails at once instead of leaving journey unset.
                0 -> journey = journeyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("journey",
                        "journeyData", reader)
            }
        }
        reader.endObject()
        // Reached only after endObject, so a journey that never appeared is reported as a missing
        // property with both its Kotlin and JSON names.
        return CheckInWebMessage.CheckInSafeTravel(
                journey = journey ?: throw Util.missingProperty("journey", "journeyData", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckInWebMessage.CheckInSafeTravel?) {
        // Null values are refused; nullSafe() is needed to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("journeyData")
        journeyResponseAdapter.toJson(writer, value_.journey)
        writer.endObject()
    }
}
