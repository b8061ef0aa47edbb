/*
 * Converts between a JSON object and ServerResourceResponse, reading keys through a fixed option
 * table and writing them in a fixed order. fromJson keeps each field in a nullable local while it
 * walks the object, and builds the result only after the closing brace. A missing key therefore
 * fails at the end, while an explicit null fails as soon as it is read. One string adapter serves
 * both fields.
 */
package com.ixlelia.lhgroupapp.core.api.booking.serverResponse

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServerResourceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServerResourceResponse>() {
    /**
     * selectName returns the index in this list, 0 for "path" and 1 for "checksum", which the when
     * branches below rely on; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("path", "checksum")

    /**
     * Both string fields go through this one adapter, although it is requested under the name
     * "path".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "path"
    )

    override fun fromJson(reader: JsonReader): ServerResourceResponse {
        var path: String? = null
        var checksum: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected at once. A repeated key overwrites the earlier value, so
                // the last one wins.
                0 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "path", "path", reader)
                1 -> checksum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "checksum", "checksum", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then its value, nested objects or arrays included,
                    // leaves the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are reported only here. For an empty object {} the path check throws first,
        // before checksum is checked.
        return ServerResourceResponse(
            path = path ?: throw Util.missingProperty("path", "path", reader),
            checksum = checksum ?: throw Util.missingProperty("checksum", "checksum", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServerResourceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written as path then checksum, whatever order they were read in.
        writer.beginObject()
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("checksum")
        stringAdapter.toJson(writer, value_.checksum)
        writer.endObject()
    }

    /**
     * The capacity is the exact length: 21 characters of prefix, 22 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("ServerResourceResponse")
        append(')')
    }
}
