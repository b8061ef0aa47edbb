/*
 * Converts a login reply between JSON and SwissProfileLoginResponse, reading fields by name and
 * writing them back in a fixed order. fromJson walks the object once, keeps each known string in a
 * local and skips everything else. It builds the object only after the loop, so a missing field
 * can be reported. toJson writes both fields, and both directions share one String adapter taken
 * from Moshi at construction.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.swiss

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class SwissProfileLoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwissProfileLoginResponse>() {
    /**
     * The index order here fixes what selectName returns: 0 is credentials and 1 is transactionId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("credentials",
        "transactionId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "credentials")

    override fun fromJson(reader: JsonReader): SwissProfileLoginResponse {
        var credentials: String? = null
        var transactionId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known field fails at once instead of being treated as absent.
                // A repeated name is read again, and the last value wins.
                0 -> credentials = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "credentials", "credentials", reader)
                1 -> transactionId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("transactionId", "transactionId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A field never seen, for example transactionId in {"credentials":"a"}, throws here as a
        // missing property.
        return SwissProfileLoginResponse(
            credentials = credentials ?:
                    throw Util.missingProperty("credentials", "credentials", reader),
            transactionId = transactionId ?:
                    throw Util.missingProperty("transactionId", "transactionId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SwissProfileLoginResponse?) {
        // Null is refused, so callers must wrap the adapter with nullSafe to write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("credentials")
        stringAdapter.toJson(writer, value.credentials)
        writer.name("transactionId")
        stringAdapter.toJson(writer, value.transactionId)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SwissProfileLoginResponse").append(')')
    }
}
