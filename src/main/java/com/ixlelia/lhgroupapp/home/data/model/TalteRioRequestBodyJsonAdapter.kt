/*
 * Converts TalteRioRequestBody to and from a JSON object of four strings, "touchPointId",
 * "decisionTypeId", "timestamp" and "tripType", plus the integer "timezone". fromJson collects the
 * five values in any key order and builds the body only when all are present after the object
 * closes. toJson writes all five in the option order.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi adapter of [TalteRioRequestBody] in the style of Moshi's code generation (every property required, unknown names skipped). */
class TalteRioRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TalteRioRequestBody>() {
    /**
     * Index order for the when: "touchPointId" 0, "decisionTypeId" 1, "timestamp" 2, "timezone" 3,
     * "tripType" 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("touchPointId", "decisionTypeId", "timestamp", "timezone", "tripType")

    /**
     * One adapter is shared by the four string properties, including timestamp, which stays text
     * and is never parsed here.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "touchPointId")

    /**
     * Only whole numbers are read, so "timezone": 60 gives 60, while a fractional value such as
     * 1.5 fails instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "timezone")

    override fun fromJson(reader: JsonReader): TalteRioRequestBody {
        var touchPointId: String? = null
        var decisionTypeId: String? = null
        var timestamp: String? = null
        var timezone: Int? = null
        var tripType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> touchPointId = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("touchPointId", "touchPointId", reader)
                1 -> decisionTypeId = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("decisionTypeId", "decisionTypeId", reader)
                2 -> timestamp = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("timestamp", "timestamp", reader)
                // Null fails immediately, and a repeated key keeps its last value.
                3 -> timezone = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("timezone", "timezone", reader)
                4 -> tripType = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("tripType", "tripType", reader)
                -1 -> {
                    // skipName is needed because selectName leaves an unmatched name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing values are reported in argument order, so an empty object fails naming
        // "touchPointId".
        return TalteRioRequestBody(
            touchPointId = touchPointId ?: throw JsonErrors.missingProperty("touchPointId", "touchPointId", reader),
            decisionTypeId = decisionTypeId ?: throw JsonErrors.missingProperty("decisionTypeId", "decisionTypeId", reader),
            timestamp = timestamp ?: throw JsonErrors.missingProperty("timestamp", "timestamp", reader),
            timezone = timezone ?: throw JsonErrors.missingProperty("timezone", "timezone", reader),
            tripType = tripType ?: throw JsonErrors.missingProperty("tripType", "tripType", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TalteRioRequestBody?) {
        // Null is refused; nullSafe() is required to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Name and value calls alternate, one value per name, as JsonWriter requires inside an
        // object.
        writer.beginObject()
        writer.name("touchPointId")
        stringAdapter.toJson(writer, value_.touchPointId)
        writer.name("decisionTypeId")
        stringAdapter.toJson(writer, value_.decisionTypeId)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.name("timezone")
        intAdapter.toJson(writer, value_.timezone)
        writer.name("tripType")
        stringAdapter.toJson(writer, value_.tripType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TalteRioRequestBody)"
}
