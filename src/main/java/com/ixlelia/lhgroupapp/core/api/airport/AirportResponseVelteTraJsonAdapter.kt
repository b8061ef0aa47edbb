/*
 * Converts between JSON objects and AirportResponseVelteTra, whose two fields are both lists of
 * strings. A single servicesAdapter, built once for the type List<String>, reads and writes both
 * lists. fromJson matches the two names against a fixed Options list, skips any other key and
 * accepts the keys in either order. Both lists are required. A JSON null raises unexpectedNull for
 * that field, and a missing key raises missingProperty after endObject, with departureServices
 * checked first. An empty array is accepted and becomes an empty list. toJson always writes
 * departureServices before arrivalServices.
 */
package com.ixlelia.lhgroupapp.core.api.airport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AirportResponseVelteTraJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AirportResponseVelteTra>() {
    private val options: Options =
        Options.of(
            "departureServices",
            "arrivalServices",
        )

    /**
     * The adapter is created under the name "departureServices" but is shared by both fields,
     * because they have the same type.
     */
    @Suppress("unchecked_cast")
    private val servicesAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "departureServices",
        ) as JsonAdapter<List<String>>

    override fun fromJson(reader: JsonReader): AirportResponseVelteTra {
        var departureServices: List<String>? = null
        var arrivalServices: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 selects departureServices and index 1 selects arrivalServices, matching the
            // order in options.
            when (reader.selectName(options)) {
                0 -> departureServices = servicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departureServices", "departureServices", reader)
                1 -> arrivalServices = servicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrivalServices", "arrivalServices", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the unknown key's whole value so that the loop resumes at
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis check turns a key that never appeared into missingProperty, so a partial
        // object is rejected rather than built with a missing list.
        return AirportResponseVelteTra(
            departureServices = departureServices ?: throw Util.missingProperty("departureServices", "departureServices", reader),
            arrivalServices = arrivalServices ?: throw Util.missingProperty("arrivalServices", "arrivalServices", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AirportResponseVelteTra?,
    ) {
        // A null value is rejected; callers that need to write null use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("departureServices")
        servicesAdapter.toJson(writer, value_.departureServices)
        writer.name("arrivalServices")
        servicesAdapter.toJson(writer, value_.arrivalServices)
        writer.endObject()
    }

    /**
     * The builder capacity is only a size hint; the result is always
     * GeneratedJsonAdapter(AirportResponseVelteTra).
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("AirportResponseVelteTra")
            .append(')')
    }
}
