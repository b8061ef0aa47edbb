/*
 * Converts NextFlight to and from a JSON object with Moshi. fromJson matches each key to an index
 * and keeps values in local variables. It builds the NextFlight only after the object closes, and
 * it fails if any of the three required strings is null or absent. toJson writes the four keys in
 * a fixed order. Both directions reuse two String adapters that are taken from Moshi once, at
 * construction.
 */
package com.ixlelia.lhgroupapp.notification.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NextFlightJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NextFlight>() {
    /**
     * The order of these names sets the indices that selectName returns, so branches 0 to 3 below
     * must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("operatingFlightNumber",
        "departureAirport", "arrivalAirport", "departureTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "operatingFlightNumber")

    /**
     * This is the same String type as stringAdapter, kept apart because departureTime is the only
     * property allowed to be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "departureTime")

    override fun fromJson(reader: JsonReader): NextFlight {
        reader.beginObject()

        // Each value stays null until its key is seen, and if a key appears twice the later value
        // overwrites the earlier one.
        var operatingFlightNumber: String? = null
        var departureAirport: String? = null
        var arrivalAirport: String? = null
        var departureTime: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Parse "operatingFlightNumber" property
                    operatingFlightNumber = stringAdapter.fromJson(reader)
                    // A key present with a JSON null throws here, which is reported separately
                    // from a key that is missing altogether.
                    if (operatingFlightNumber == null) {
                        throw Util.unexpectedNull(
                            "operatingFlightNumber",
                            "operatingFlightNumber", reader
                        )
                    }
                }

                1 -> {
                    // Parse "departureAirport" property
                    departureAirport = stringAdapter.fromJson(reader)
                    if (departureAirport == null) {
                        throw Util.unexpectedNull(
                            "departureAirport",
                            "departureAirport", reader
                        )
                    }
                }

                2 -> {
                    // Parse "arrivalAirport" property
                    arrivalAirport = stringAdapter.fromJson(reader)
                    if (arrivalAirport == null) {
                        throw Util.unexpectedNull(
                            "arrivalAirport",
                            "arrivalAirport", reader
                        )
                    }
                }

                // There is no null check, so a null or absent departureTime just leaves the
                // property null.
                3 -> {
                    // Parse "departureTime" property
                    departureTime = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // Together with skipName, this consumes the unmatched key and its value so the
                    // loop can read the next key; unknown keys are ignored, not rejected.
                    reader.skipValue()
                }
            }
        }

        // Required keys are checked only after the whole object is read, so
        // {"departureAirport":"A","arrivalAirport":"B"} fails with a missing-property error for
        // operatingFlightNumber.
        reader.endObject()

        // Return NextFlight object
        return NextFlight(
            operatingFlightNumber = operatingFlightNumber ?: throw Util.missingProperty("operatingFlightNumber",
                "operatingFlightNumber", reader),
            departureAirport = departureAirport ?: throw Util.missingProperty("departureAirport",
                "departureAirport", reader),
            arrivalAirport = arrivalAirport ?: throw Util.missingProperty("arrivalAirport",
                "arrivalAirport", reader),
            departureTime = departureTime
        )
    }

    override fun toJson(writer: JsonWriter, value: NextFlight?) {
        // A null value cannot be written here, and the message tells callers to wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Serialize "operatingFlightNumber" properties
        writer.name("operatingFlightNumber")
        stringAdapter.toJson(writer, value.operatingFlightNumber)

        // Serialize "departureAirport" properties
        writer.name("departureAirport")
        stringAdapter.toJson(writer, value.departureAirport)

        // Serialize "arrivalAirport" properties
        writer.name("arrivalAirport")
        stringAdapter.toJson(writer, value.arrivalAirport)

        // Serialize "departureTime" properties
        writer.name("departureTime")
        // A null departureTime is handed to the nullable adapter instead of being dropped here.
        nullableStringAdapter.toJson(writer, value.departureTime)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 32 is the exact length of "GeneratedJsonAdapter(NextFlight)": 21 characters for
        // the prefix, 10 for the name and 1 for the parenthesis.
        val sb = StringBuilder(32)
        sb.append("GeneratedJsonAdapter(").append("NextFlight").append(')')
        return sb.toString()
    }
}
