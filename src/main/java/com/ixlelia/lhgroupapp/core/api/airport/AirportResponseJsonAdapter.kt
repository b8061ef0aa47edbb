/*
 * Converts between JSON objects and AirportResponse, which holds a timestamp string and a list of
 * AirportResponseAirport items. fromJson matches each name against a fixed Options list and reads
 * the value with the child adapter for that field. It skips unknown keys and accepts the two known
 * keys in either order. Both fields are required. For example, {"timestamp": null, ...} fails at
 * once with unexpectedNull, while an object with no "airports" key fails after endObject with
 * missingProperty. toJson writes timestamp and then airports, and hands the list to the child
 * adapter, which in turn uses whatever adapter Moshi supplies for each AirportResponseAirport.
 */
package com.ixlelia.lhgroupapp.core.api.airport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AirportResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AirportResponse>() {
    private val options: Options =
        Options.of(
            "timestamp",
            "airports",
        )

    /**
     * The value type is non-null String; a JSON null is caught by the elvis check in fromJson
     * rather than stored.
     */
    @Suppress("unchecked_cast")
    private val timestampAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "timestamp",
        )

    /**
     * The parameterized type List<AirportResponseAirport> makes Moshi look up an element adapter
     * for AirportResponseAirport when this field is created.
     */
    @Suppress("unchecked_cast")
    private val airportsAdapter: JsonAdapter<List<AirportResponseAirport>> =
        moshi.adapter<List<AirportResponseAirport>>(
            Types.newParameterizedType(
                List::class.java,
                AirportResponseAirport::class.java,
            ),
            emptySet(),
            "airports",
        ) as JsonAdapter<List<AirportResponseAirport>>

    /**
     * The locals are nullable only so that the code can tell a key that never appeared from one
     * that was read.
     */
    override fun fromJson(reader: JsonReader): AirportResponse {
        var timestamp: String? = null
        var airports: List<AirportResponseAirport>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timestamp = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                1 -> airports = airportsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("airports", "airports", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed with their values so that hasNext and selectName
                    // keep working on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so an object missing both keys reports timestamp first.
        return AirportResponse(
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            airports = airports ?: throw Util.missingProperty("airports", "airports", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AirportResponse?,
    ) {
        // A null value is rejected; callers that need to write null use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value_.timestamp)
        writer.name("airports")
        airportsAdapter.toJson(writer, value_.airports)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AirportResponse").append(')')
    }
}
