/*
 * Reads and writes the one-field refresh request as a JSON object. fromJson scans every name,
 * keeps the credentials string and skips unknown names with their values. Only after closing the
 * object does it check that credentials arrived. toJson writes just that field.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.swiss

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class SwissProfileRefreshRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwissProfileRefreshRequest>() {
    /**
     * Only credentials maps to index 0, and every other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("credentials")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "credentials")

    override fun fromJson(reader: JsonReader): SwissProfileRefreshRequest {
        var credentials: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null for credentials throws immediately, and a repeated key replaces the
                // earlier value.
                0 -> credentials = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "credentials", "credentials", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty object {} reaches this point with credentials still null and throws a
        // missing-property error.
        return SwissProfileRefreshRequest(
            credentials = credentials ?:
                    throw Util.missingProperty("credentials", "credentials", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SwissProfileRefreshRequest?) {
        // Writing null is rejected, so nullSafe must wrap the adapter for that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("credentials")
        stringAdapter.toJson(writer, value.credentials)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("SwissProfileRefreshRequest").append(')')
    }
}
