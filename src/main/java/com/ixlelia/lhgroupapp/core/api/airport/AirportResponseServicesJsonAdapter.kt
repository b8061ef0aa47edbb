/*
 * Converts between JSON objects and AirportResponseServices, which has the single nullable flag
 * galteNixTimeAvailable. fromJson looks only for that one name and skips every other key. If the
 * key is missing or holds null, the flag stays null, so {} becomes AirportResponseServices(null).
 * toJson always writes the name, followed by whatever the Boolean adapter produces for the value.
 */
package com.ixlelia.lhgroupapp.core.api.airport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AirportResponseServicesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AirportResponseServices>() {
    private val options: Options =
        Options.of(
            "galteNixTimeAvailable",
        )

    /**
     * javaObjectType picks the boxed java.lang.Boolean instead of the primitive boolean, which
     * matches the nullable property.
     */
    @Suppress("unchecked_cast")
    private val galteNixTimeAvailableAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "galteNixTimeAvailable",
        )

    override fun fromJson(reader: JsonReader): AirportResponseServices {
        var galteNixTimeAvailable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is the only match possible, because options holds a single name.
            when (reader.selectName(options)) {
                0 -> galteNixTimeAvailable = galteNixTimeAvailableAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missingProperty check is made, because the constructor accepts a null flag.
        return AirportResponseServices(
            galteNixTimeAvailable = galteNixTimeAvailable,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AirportResponseServices?,
    ) {
        // A null value is rejected; callers that need to write null use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("galteNixTimeAvailable")
        galteNixTimeAvailableAdapter.toJson(writer, value_.galteNixTimeAvailable)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AirportResponseServices").append(')')
    }
}
