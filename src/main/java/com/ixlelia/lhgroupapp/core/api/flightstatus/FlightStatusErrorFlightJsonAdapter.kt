/*
 * Maps FlightStatusErrorFlight to and from a five-key JSON object in which two keys differ from
 * the property names: marketingAirline becomes flightStatusAirline and marketingNumber becomes
 * number. Three adapters are taken from Moshi once at construction: one for the nested airline
 * object, one shared by the three string fields and one for the integer status code. fromJson
 * fills five nullable locals in whatever order the keys arrive and checks each one in the
 * constructor call. toJson writes the keys back in a fixed order under their JSON names.
 */
package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class FlightStatusErrorFlightJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlightStatusErrorFlight>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("marketingAirline", "marketingNumber", "date", "statusCode",
            "name")

    private val flightStatusAirlineAdapter: JsonAdapter<FlightStatusAirline> =
            moshi.adapter(FlightStatusAirline::class.java, emptySet(), "flightStatusAirline")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "number")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "statusCode")

    public override fun fromJson(reader: JsonReader): FlightStatusErrorFlight {
        var flightStatusAirline__: FlightStatusAirline? = null
        var number__: String? = null
        var date__: String? = null
        var statusCode__: Int? = null
        var name__: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the order in options: 0 marketingAirline, 1 marketingNumber, 2 date,
            // 3 statusCode, 4 name; -1 covers any other key.
            when (reader.selectName(options)) {
                // The airline value is parsed by the adapter Moshi supplies for
                // FlightStatusAirline; a JSON null here fails instead of being stored.
                0 -> flightStatusAirline__ =
                        flightStatusAirlineAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("flightStatusAirline", "marketingAirline",
                        reader)
                1 -> number__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                        "marketingNumber", reader)
                2 -> date__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
                        "date", reader)
                3 -> statusCode__ = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("statusCode", "statusCode", reader)
                4 -> name__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Error messages name both the Kotlin property and the JSON key; for example, a missing
        // "marketingNumber" is reported against the property number.
        return FlightStatusErrorFlight(
            flightStatusAirline = flightStatusAirline__ ?: throw
                    Util.missingProperty("flightStatusAirline", "marketingAirline", reader),
            number = number__ ?: throw Util.missingProperty("number", "marketingNumber", reader),
            date = date__ ?: throw Util.missingProperty("date", "date", reader),
            statusCode = statusCode__ ?: throw Util.missingProperty("statusCode", "statusCode",
                    reader),
            name = name__ ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FlightStatusErrorFlight?) {
        // Null input is refused; wrap this adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("marketingAirline")
        flightStatusAirlineAdapter.toJson(writer, value_.flightStatusAirline)
        writer.name("marketingNumber")
        stringAdapter.toJson(writer, value_.number)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("statusCode")
        intAdapter.toJson(writer, value_.statusCode)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * 45 = 21 + 23 + 1, the exact length of the returned text.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("FlightStatusErrorFlight").append(')')
    }
}
