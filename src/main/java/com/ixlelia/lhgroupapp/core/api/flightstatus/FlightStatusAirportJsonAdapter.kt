/*
 * Reads and writes FlightStatusAirport as a JSON object holding only "iataCode", passing the value
 * through a String adapter fetched from Moshi when this adapter is built. Reading scans every key,
 * keeps iataCode, drops anything else and builds the object after endObject, failing if the code
 * was absent or null.
 */
package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class FlightStatusAirportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlightStatusAirport>() {
    private val options: JsonReader.Options = JsonReader.Options.of("iataCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "iataCode")

    public override fun fromJson(reader: JsonReader): FlightStatusAirport {
        var iataCode__: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "iataCode" and -1 for anything else; a repeated iataCode key
            // keeps the last value.
            when (reader.selectName(options)) {
                0 -> iataCode__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iataCode",
                        "iataCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here without an iataCode key fails, so an empty object {} is rejected.
        return FlightStatusAirport(
            iataCode = iataCode__ ?: throw Util.missingProperty("iataCode", "iataCode", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FlightStatusAirport?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iataCode")
        stringAdapter.toJson(writer, value_.iataCode)
        writer.endObject()
    }

    /**
     * Capacity 41 fits "GeneratedJsonAdapter(FlightStatusAirport)" exactly: 21 + 19 + 1
     * characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FlightStatusAirport").append(')')
    }
}
