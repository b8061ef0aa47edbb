/*
 * Reads and writes CateringPreorderResponse as a JSON object with a required url string and an
 * optional type, each handled by its own Moshi adapter. fromJson reads names in any order and
 * skips unknown ones. It fails at once on a null url, and fails on a missing url after the object
 * ends. A missing or null type leaves type null. toJson writes url and then type.
 */
package com.ixlelia.lhgroupapp.core.api.booking.cateringPreorder

import com.squareup.moshi.internal.Util
import catering.CateringPreorderType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CateringPreorderResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CateringPreorderResponse>() {
    /**
     * selectName returns 0 for url and 1 for type.
     */
    private val options = JsonReader.Options.of("url", "type")

    private val urlAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "url",
        )

    /**
     * How type values are converted depends on the adapter Moshi resolves for
     * CateringPreorderType.
     */
    private val typeAdapter: JsonAdapter<CateringPreorderType?> =
        moshi.adapter(
            CateringPreorderType::class.java,
            emptySet(),
            "type",
        )

    override fun fromJson(reader: JsonReader): CateringPreorderResponse {
        var url: String? = null
        var type: CateringPreorderType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                // There is no null check here, so a JSON null for type is stored as null.
                1 -> type = typeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"url":"u"} yields type null, while {"type":null} alone throws missingProperty
        // for url.
        return CateringPreorderResponse(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            type = type,
        )
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(
        writer: JsonWriter,
        value: CateringPreorderResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * The capacity of 46 is only a starting size for the builder.
     */
    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("CateringPreorderResponse").append(')')
        }
}
