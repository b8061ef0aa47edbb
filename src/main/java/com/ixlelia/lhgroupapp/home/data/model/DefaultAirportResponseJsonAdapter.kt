/*
 * Reads and writes [DefaultAirportResponse], a JSON object whose only required key,
 * marketDefaultAirport, holds a nested airport object. The nested object is parsed and written by
 * whichever Airport adapter the given Moshi resolves, so that adapter's rules apply inside it.
 * This adapter checks only that the key is present and not null.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi adapter of [DefaultAirportResponse] in the style of Moshi's code generation (every property required, unknown names skipped). */
class DefaultAirportResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DefaultAirportResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("marketDefaultAirport")

    private val airportAdapter: JsonAdapter<Airport> =
        moshi.adapter(Airport::class.java, emptySet(), "marketDefaultAirport")

    override fun fromJson(reader: JsonReader): DefaultAirportResponse {
        var marketDefaultAirport: Airport? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate key overwrites the earlier value, so only the last
                // marketDefaultAirport in the object is kept.
                0 -> marketDefaultAirport = airportAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("marketDefaultAirport", "marketDefaultAirport", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, so an object lacking the key is read to its
        // end before missingProperty raises a JsonDataException that carries the reader's path.
        return DefaultAirportResponse(
            marketDefaultAirport = marketDefaultAirport ?: throw JsonErrors.missingProperty("marketDefaultAirport", "marketDefaultAirport", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DefaultAirportResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("marketDefaultAirport")
        airportAdapter.toJson(writer, value_.marketDefaultAirport)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DefaultAirportResponse)"
}
