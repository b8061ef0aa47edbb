/*
 * Converts FlightStatusResponsePreviousFlight to and from a JSON object with three required string
 * keys. fromJson collects each key into a nullable local and rejects an explicit null as soon as
 * it is read. It skips unknown keys and, after the object ends, reports the first absent key.
 * toJson writes the three strings back under the names fromJson accepts.
 */
package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FlightStatusResponsePreviousFlightJsonAdapter(moshi: Moshi) :
    JsonAdapter<FlightStatusResponsePreviousFlight>() {
    private val options: JsonReader.Options = JsonReader.Options.of("operatingAirline",
        "operatingNumber", "date")
    /**
     * One String adapter serves all three properties, because each is a required string that is
     * null-checked where it is read.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "operatingAirline")

    override fun fromJson(reader: JsonReader): FlightStatusResponsePreviousFlight {
        var operatingAirline: String? = null
        var operatingNumber: String? = null
        var date: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0, 1 and 2 follow the order in options; a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> operatingAirline = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("operatingAirline", "operatingAirline", reader)
                1 -> operatingNumber = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("operatingNumber", "operatingNumber", reader)
                2 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                    reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked in declaration order, so with both operatingNumber and date missing
        // the error names operatingNumber.
        if (operatingAirline == null) {
            throw Util.missingProperty("operatingAirline", "operatingAirline", reader)
        }
        if (operatingNumber == null) {
            throw Util.missingProperty("operatingNumber", "operatingNumber", reader)
        }
        if (date == null) {
            throw Util.missingProperty("date", "date", reader)
        }
        return FlightStatusResponsePreviousFlight(operatingAirline, operatingNumber, date)
    }

    /**
     * A null value throws. Each string is written under the key that fromJson reads for it, so the
     * output parses back to an equal value.
     */
    override fun toJson(writer: JsonWriter, value_: FlightStatusResponsePreviousFlight?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("operatingAirline")
        stringAdapter.toJson(writer, value_.operatingAirline)
        writer.name("operatingNumber")
        stringAdapter.toJson(writer, value_.operatingNumber)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.endObject()
    }

    /**
     * Capacity 56 is 21 characters for the prefix, 34 for the type name and 1 for ")".
     */
    override fun toString(): String = StringBuilder(56).append("GeneratedJsonAdapter(").append("FlightStatusResponsePreviousFlight").append(')').toString()
}
