/*
 * Converts LXCheckInResponse to and from a JSON object whose one required key is "flights".
 * Parsing of each element is left to whatever adapter the shared Moshi instance supplies for
 * LXCheckInFlight. This class handles only the enclosing object: it skips unknown keys and
 * requires the list to be present and non-null. An empty JSON array is accepted and gives an empty
 * list.
 */
package com.ixlelia.lhgroupapp.core.api.swiss.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LXCheckInResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LXCheckInResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("flights")

    /**
     * The List type is built with its element type because erasure would otherwise hide
     * LXCheckInFlight from Moshi at runtime.
     */
    private val flightsAdapter: JsonAdapter<List<LXCheckInFlight>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LXCheckInFlight::class.java),
            emptySet(), "flights")

    override fun fromJson(reader: JsonReader): LXCheckInResponse {
        var flights: List<LXCheckInFlight>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> flights = flightsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flights", "flights", reader)
                else -> {
                    // selectName returns -1 for an unmatched name without consuming it, so the
                    // name has to be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LXCheckInResponse(
                flights = flights ?: throw Util.missingProperty("flights", "flights", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LXCheckInResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flights")
        flightsAdapter.toJson(writer, value.flights)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LXCheckInResponse").append(')')
    }
}
