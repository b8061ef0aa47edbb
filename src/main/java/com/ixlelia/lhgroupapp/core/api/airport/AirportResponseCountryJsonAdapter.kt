/*
 * Converts between JSON objects and AirportResponseCountry with two child adapters, one for the id
 * string and one for the string-to-string title map. fromJson matches names against a fixed
 * Options list and skips any other key. It keeps the last value seen for each field. Neither field
 * is required, so an empty object {} yields AirportResponseCountry(id = null, title = null) rather
 * than an error. toJson writes both names every time, in the order id then title.
 */
package com.ixlelia.lhgroupapp.core.api.airport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class AirportResponseCountryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AirportResponseCountry>() {
    /**
     * The indexes 0 and 1 of these names are the branch numbers used in fromJson.
     */
    private val options: Options =
        Options.of(
            "id",
            "title",
        )

    @Suppress("unchecked_cast")
    private val idAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * The adapter type is nullable here, unlike the title adapter for cities, so a JSON null title
     * is stored instead of raising unexpectedNull.
     */
    @Suppress("unchecked_cast")
    private val titleAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter<Map<String, String>?>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "title",
        ) as JsonAdapter<Map<String, String>?>

    /**
     * No property check runs after the loop, because both constructor arguments accept null.
     */
    override fun fromJson(reader: JsonReader): AirportResponseCountry {
        var id: String? = null
        var title: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> title = titleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped first and then its value, so unknown keys with object or
                    // array values are passed over whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AirportResponseCountry(
            id = id,
            title = title,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AirportResponseCountry?,
    ) {
        // A null country is rejected; callers that need to write null use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AirportResponseCountry").append(')')
    }
}
