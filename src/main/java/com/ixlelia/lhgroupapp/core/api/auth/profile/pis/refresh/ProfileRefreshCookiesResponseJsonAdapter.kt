/*
 * Converts ProfileRefreshCookiesResponse between JSON and Kotlin, where airEmSsoB2 is a required
 * string and rememberMe may be null or missing. Two adapters split that rule. stringAdapter's
 * member is guarded by null and missing checks, while nullableStringAdapter lets null pass
 * straight into the result. Unknown members are skipped.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.pis.refresh

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileRefreshCookiesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileRefreshCookiesResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "airEmSsoB2",
            "rememberMe",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "airEmSsoB2")

    /**
     * Uses the same String type as stringAdapter but is typed nullable, so its fromJson result can
     * be stored as null without an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "rememberMe")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ProfileRefreshCookiesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileRefreshCookiesResponse {
        var airEmSsoB2: String? = null
        var rememberMe: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> airEmSsoB2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("airEmSsoB2", "airEmSsoB2", reader)
                // There is no null check here, so both {"rememberMe":null} and an absent key leave
                // rememberMe null in the result.
                1 -> rememberMe = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileRefreshCookiesResponse(
            airEmSsoB2 = airEmSsoB2 ?: throw Util.missingProperty("airEmSsoB2", "airEmSsoB2", reader),
            rememberMe = rememberMe,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileRefreshCookiesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("airEmSsoB2")
        stringAdapter.toJson(writer, value_.airEmSsoB2)
        writer.name("rememberMe")
        // A null rememberMe is handed to the writer as a null value rather than raising.
        nullableStringAdapter.toJson(writer, value_.rememberMe)
        writer.endObject()
    }
}
