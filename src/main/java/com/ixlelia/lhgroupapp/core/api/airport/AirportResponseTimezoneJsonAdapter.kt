/*
 * Converts between JSON objects and AirportResponseTimezone using only two child adapters. The
 * nullable stringAdapter is shared by id, country, zone and utcVariation, while a separate
 * non-null titleAdapter serves title. fromJson matches names against a five-entry Options list and
 * skips unknown keys. title is the only required field: a JSON null title raises unexpectedNull,
 * and a missing title raises missingProperty once the object has been read. For example, {"title":
 * "X"} yields a timezone with title X and every other field null. toJson writes all five names in
 * declaration order, sending the four optional fields through the shared adapter.
 */
package com.ixlelia.lhgroupapp.core.api.airport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AirportResponseTimezoneJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AirportResponseTimezone>() {
    /**
     * Positions 0 to 4 here are the branch numbers in fromJson, so title must stay at index 3 to
     * reach its required-field check.
     */
    private val options: Options =
        Options.of(
            "id",
            "country",
            "zone",
            "title",
            "utcVariation",
        )

    /**
     * This adapter is created with the name "id" but is reused for country, zone and utcVariation,
     * since all four are nullable strings.
     */
    @Suppress("unchecked_cast")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * This adapter has the same Java type as stringAdapter but is declared non-null, so only the
     * title branch applies a null check.
     */
    @Suppress("unchecked_cast")
    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    override fun fromJson(reader: JsonReader): AirportResponseTimezone {
        var id: String? = null
        var country: String? = null
        var zone: String? = null
        var title: String? = null
        var utcVariation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Assignments overwrite earlier values, so if a key repeats, the last occurrence
                // wins.
                0 -> id = stringAdapter.fromJson(reader)
                1 -> country = stringAdapter.fromJson(reader)
                2 -> zone = stringAdapter.fromJson(reader)
                3 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> utcVariation = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names and their whole values are consumed, keeping the reader
                    // aligned for the next selectName.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only title goes through the elvis check; the other four are passed on as read, null
        // included.
        return AirportResponseTimezone(
            id = id,
            country = country,
            zone = zone,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            utcVariation = utcVariation,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AirportResponseTimezone?,
    ) {
        // A null value is rejected; callers that need to write null use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("zone")
        stringAdapter.toJson(writer, value_.zone)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("utcVariation")
        stringAdapter.toJson(writer, value_.utcVariation)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AirportResponseTimezone").append(')')
    }
}
