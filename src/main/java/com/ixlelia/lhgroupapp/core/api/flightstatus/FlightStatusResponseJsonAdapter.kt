/*
 * Converts FlightStatusResponse to and from a JSON object with a single required key, "flights".
 * That key holds an array which a list adapter turns into FlightStatusFlight values one element at
 * a time.
 */
package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FlightStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FlightStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("flights")
    /**
     * Asking for the parameterized List<FlightStatusFlight> type yields a collection adapter that
     * reads each array element as a FlightStatusFlight, so a failure in any element fails the
     * whole response.
     */
    private val flightsAdapter: JsonAdapter<List<FlightStatusFlight>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            FlightStatusFlight::class.java), emptySet(), "flights")

    override fun fromJson(reader: JsonReader): FlightStatusResponse {
        var flights: List<FlightStatusFlight>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for "flights" throws, while an empty array is accepted and
                // gives an empty list.
                0 -> flights = flightsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flights",
                    "flights", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "flights" key throws only after the whole object has been consumed.
        if (flights == null) {
            throw Util.missingProperty("flights", "flights", reader)
        }
        return FlightStatusResponse(flights)
    }

    override fun toJson(writer: JsonWriter, value_: FlightStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flights")
        flightsAdapter.toJson(writer, value_.flights)
        writer.endObject()
    }

    /**
     * Capacity 42 covers 21 characters for the prefix, 20 for "FlightStatusResponse" and 1 for
     * ")".
     */
    override fun toString(): String = StringBuilder(42).append("GeneratedJsonAdapter(").append("FlightStatusResponse").append(')').toString()
}
