/*
 * Converts LhLegacyProfileCredentials to and from JSON for Moshi. It reads only the
 * mLastTokenResponse key and hands that value to the adapter Moshi supplies for
 * LhLegacyTokenResponse.
 */
package com.ixlelia.lhgroupapp.core.legacy.lh.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LhLegacyProfileCredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<LhLegacyProfileCredentials>() {

    private val options: JsonReader.Options = JsonReader.Options.of("mLastTokenResponse")

    private val lastTokenResponseAdapter: JsonAdapter<LhLegacyTokenResponse?> = moshi.adapter(
        LhLegacyTokenResponse::class.java,
        emptySet(),
        "lastTokenResponse"
    )

    override fun fromJson(reader: JsonReader): LhLegacyProfileCredentials {
        reader.beginObject()
        var lastTokenResponse: LhLegacyTokenResponse? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check: a JSON null and an absent key both leave
                // lastTokenResponse null, and a repeated key keeps the last value.
                0 -> lastTokenResponse = lastTokenResponseAdapter.fromJson(reader)
                -1 -> {
                    // Any other key is skipped with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LhLegacyProfileCredentials(lastTokenResponse)
    }

    override fun toJson(writer: JsonWriter, credentials: LhLegacyProfileCredentials?) {
        if (credentials == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mLastTokenResponse")
        lastTokenResponseAdapter.toJson(writer, credentials.lastTokenResponse)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 48 is exactly 21 for "GeneratedJsonAdapter(", plus 26 for the class
        // name, plus 1 for ")".
        val sb = StringBuilder(48)
        sb.append("GeneratedJsonAdapter(").append("LhLegacyProfileCredentials").append(')')
        return sb.toString()
    }
}
