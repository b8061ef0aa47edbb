/*
 * Reads and writes BookingResponseIxbeRio with Moshi, mapping the JSON key location onto the
 * locationDict property and closingDate onto itself. Both members are nullable, so fromJson never
 * fails on an absent or null key. In either case it leaves the local null and builds the object
 * after endObject. toJson writes both names in the same order as the options table.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookingResponseIxbeRioJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingResponseIxbeRio>() {
    private val options: JsonReader.Options = JsonReader.Options.of("location", "closingDate")

    /**
     * The parameterized type lets Moshi supply an adapter for a JSON object whose keys and values
     * are read as strings.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet(),
            "locationDict"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "closingDate"
    )

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BookingResponseIxbeRio").append(')')
    }

    override fun fromJson(reader: JsonReader): BookingResponseIxbeRio {
        var locationDict: Map<String, String>? = null
        var closingDate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> locationDict = nullableMapOfStringStringAdapter.fromJson(reader)
                1 -> closingDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingResponseIxbeRio(
            locationDict = locationDict,
            closingDate = closingDate
        )
    }

    /**
     * Null members are passed to the adapters as null. Whether their names appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: BookingResponseIxbeRio?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        nullableMapOfStringStringAdapter.toJson(writer, value.locationDict)
        writer.name("closingDate")
        nullableStringAdapter.toJson(writer, value.closingDate)
        writer.endObject()
    }
}
