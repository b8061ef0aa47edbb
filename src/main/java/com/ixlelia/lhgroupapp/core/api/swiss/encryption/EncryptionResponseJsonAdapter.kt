/*
 * Maps EncryptionResponse to and from a JSON object with one required string key, "text". Parsing
 * walks the object once, keeps the last "text" value it sees and skips every other key together
 * with its value. Only after endObject does it check that the key appeared.
 */
package com.ixlelia.lhgroupapp.core.api.swiss.encryption

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EncryptionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EncryptionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    override fun fromJson(reader: JsonReader): EncryptionResponse {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                        reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EncryptionResponse(
                text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    /**
     * Writing always emits exactly one key. A null response throws NullPointerException unless the
     * adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: EncryptionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    /**
     * Capacity 40 is 21 + 18 + 1, the exact length of the built string.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("EncryptionResponse").append(')')
    }
}
