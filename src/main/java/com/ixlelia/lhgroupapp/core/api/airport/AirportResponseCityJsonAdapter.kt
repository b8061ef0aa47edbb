/*
 * Converts between JSON objects and AirportResponseCity using Moshi, handing each of the four
 * fields to a child adapter that is built once from the Moshi instance passed to the constructor.
 * fromJson reads the object's names in any order and matches each one by its index in a fixed
 * Options list. It collects values in local variables and builds the result only after the closing
 * brace has been consumed. title and timeZone must be present and non-null, while code and country
 * may be absent or null. toJson always writes all four names, in one fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.airport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AirportResponseCityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AirportResponseCity>() {
    /**
     * The position of each name here is the branch number in fromJson's when, so reordering this
     * list means renumbering those branches.
     */
    private val options: Options =
        Options.of(
            "code",
            "title",
            "country",
            "timeZone",
        )

    @Suppress("unchecked_cast")
    private val codeAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "code",
        )

    /**
     * Types.newParameterizedType describes Map<String, String>, so this adapter expects a JSON
     * object whose values are all strings.
     */
    @Suppress("unchecked_cast")
    private val titleAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter<Map<String, String>>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "title",
        ) as JsonAdapter<Map<String, String>>

    private val countryAdapter: JsonAdapter<AirportResponseCountry?> =
        moshi.adapter(
            AirportResponseCountry::class.java,
            emptySet(),
            "country",
        )

    private val timeZoneAdapter: JsonAdapter<AirportResponseTimezone> =
        moshi.adapter(
            AirportResponseTimezone::class.java,
            emptySet(),
            "timeZone",
        )

    /**
     * Each local starts as null, so after the loop a null required field means its key never
     * appeared. A key that appears twice keeps its later value, because each match simply
     * reassigns the local.
     */
    override fun fromJson(reader: JsonReader): AirportResponseCity {
        var code: String? = null
        var title: Map<String, String>? = null
        var country: AirportResponseCountry? = null
        var timeZone: AirportResponseTimezone? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name that is not in options, so a key such as
            // "population" falls to the skip branch instead of failing.
            when (reader.selectName(options)) {
                0 -> code = codeAdapter.fromJson(reader)
                // A key that is present with a JSON null fails here with unexpectedNull, while a
                // key that is absent fails later with missingProperty.
                1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> country = countryAdapter.fromJson(reader)
                3 -> timeZone = timeZoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZone", "timeZone", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the reader stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        // endObject must run before the result is built, so the reader sits after the closing
        // brace when fromJson returns.
        reader.endObject()
        return AirportResponseCity(
            code = code,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            country = country,
            timeZone = timeZone ?: throw Util.missingProperty("timeZone", "timeZone", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AirportResponseCity?,
    ) {
        // A null value is rejected; callers that need to write null use the nullSafe wrapper named
        // in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("country")
        countryAdapter.toJson(writer, value_.country)
        writer.name("timeZone")
        timeZoneAdapter.toJson(writer, value_.timeZone)
        writer.endObject()
    }

    /**
     * The capacity is only a size hint for the builder and does not limit the text it holds.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AirportResponseCity").append(')')
    }
}
