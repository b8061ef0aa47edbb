/*
 * Converts LhLegacyTokenResponse to and from JSON for Moshi. Every field is optional, so fromJson
 * only fills locals from matching keys, skips the rest and builds the response from whatever it
 * found. toJson writes all four keys in the order of the options table.
 */
package com.ixlelia.lhgroupapp.core.legacy.lh.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LhLegacyTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LhLegacyTokenResponse>() {

    private val options = JsonReader.Options.of(
        "access_token",
        "expires_at",
        "refresh_token",
        "additionalParameters"
    )
    /**
     * Shared by access_token and refresh_token, since both are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accessToken")
    /**
     * javaObjectType asks for the adapter of the boxed java.lang.Long, which accepts a JSON null.
     * The adapter for the primitive long would reject it.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "accessTokenExpirationTime")
    /**
     * Built as a parameterized Map<String, String> type, so Moshi reads the nested
     * additionalParameters object as a map of strings.
     */
    private val mapAdapter = moshi.adapter<Map<String, String>?>(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java
        ),
        emptySet(),
        "additionalParameters"
    )

    override fun fromJson(reader: JsonReader): LhLegacyTokenResponse {
        reader.beginObject()
        var accessToken: String? = null
        var accessTokenExpirationTime: Long? = null
        var refreshToken: String? = null
        var additionalParameters: Map<String, String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and a JSON null is stored as null
                // with no error.
                0 -> accessToken = stringAdapter.fromJson(reader)
                1 -> accessTokenExpirationTime = longAdapter.fromJson(reader)
                2 -> refreshToken = stringAdapter.fromJson(reader)
                3 -> additionalParameters = mapAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped with their whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LhLegacyTokenResponse(
            accessToken = accessToken,
            accessTokenExpirationTime = accessTokenExpirationTime,
            refreshToken = refreshToken,
            additionalParameters = additionalParameters
        )
    }

    override fun toJson(writer: JsonWriter, response: LhLegacyTokenResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, response.accessToken)
        writer.name("expires_at")
        longAdapter.toJson(writer, response.accessTokenExpirationTime)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, response.refreshToken)
        writer.name("additionalParameters")
        mapAdapter.toJson(writer, response.additionalParameters)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LhLegacyTokenResponse)"
    }
}
