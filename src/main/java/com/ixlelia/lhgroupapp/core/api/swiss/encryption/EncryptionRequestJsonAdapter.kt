/*
 * Maps EncryptionRequest to a JSON object with the single required string key "textEncoded", and
 * hands the string itself to Moshi's String adapter. Reading skips any extra keys. It rejects both
 * an absent key and a null value, so every EncryptionRequest it builds has a non-null textEncoded.
 */
package com.ixlelia.lhgroupapp.core.api.swiss.encryption

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EncryptionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EncryptionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("textEncoded")

    private val textEncodedAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "textEncoded")

    override fun fromJson(reader: JsonReader): EncryptionRequest {
        var textEncoded: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // This throw fires only when the key is present with a JSON null. An absent key is
                // caught later by missingProperty.
                0 -> textEncoded = textEncodedAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("textEncoded", "textEncoded", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EncryptionRequest(
                textEncoded = textEncoded ?: throw Util.missingProperty("textEncoded",
                "textEncoded", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EncryptionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("textEncoded")
        textEncodedAdapter.toJson(writer, value.textEncoded)
        writer.endObject()
    }

    /**
     * Capacity 39 equals the output length: 21 characters for the prefix, 17 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EncryptionRequest").append(')')
    }
}
