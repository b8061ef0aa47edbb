/*
 * Maps a JSON object with optional flights and errors arrays onto FlightStatusArrayResponse. Both
 * list adapters are built once from Moshi using parameterized List types. Element parsing is
 * therefore handed to the adapters Moshi supplies for FlightStatusFlight and
 * FlightStatusErrorFlight. Reading accepts the keys in any order.
 */
package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FlightStatusArrayResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FlightStatusArrayResponse>() {
    private val options = JsonReader.Options.of("flights", "errors")
    private val flightsAdapter = moshi.adapter<List<FlightStatusFlight>>(
        Types.newParameterizedType(List::class.java, FlightStatusFlight::class.java), emptySet(), "flights",
    )
    private val errorsAdapter = moshi.adapter<List<FlightStatusErrorFlight>>(
        Types.newParameterizedType(List::class.java, FlightStatusErrorFlight::class.java), emptySet(), "errors",
    )

    override fun fromJson(reader: JsonReader): FlightStatusArrayResponse {
        reader.beginObject()
        var flights: List<FlightStatusFlight>? = null
        var errors: List<FlightStatusErrorFlight>? = null
        while (reader.hasNext()) {
            // Keys outside options return -1 and are skipped together with their values. A
            // repeated key overwrites the list read earlier.
            when (reader.selectName(options)) {
                // Neither list is null-checked, so a missing key and an explicit null both leave
                // that property null.
                0 -> flights = flightsAdapter.fromJson(reader)
                1 -> errors = errorsAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
                else -> {}
            }
        }
        reader.endObject()

        return FlightStatusArrayResponse(
            flights = flights,
            errors = errors,
        )
    }

    override fun toJson(writer: JsonWriter, value: FlightStatusArrayResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written every time, even when a list is null.
        writer.name("flights"); flightsAdapter.toJson(writer, value.flights)
        writer.name("errors"); errorsAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FlightStatusArrayResponse)"
}
