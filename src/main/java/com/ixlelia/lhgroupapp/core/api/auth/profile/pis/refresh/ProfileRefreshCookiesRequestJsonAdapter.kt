/*
 * Serializes ProfileRefreshCookiesRequest to and from a JSON object whose rememberMe, lang and
 * region members are all mandatory strings. On reading, each known name is located through options
 * and decoded by the shared String adapter. An explicit null fails at once, while a member never
 * seen fails only after endObject, when the object is built. Writing emits the three names in a
 * fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.pis.refresh

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileRefreshCookiesRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileRefreshCookiesRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "rememberMe",
            "lang",
            "region",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rememberMe")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ProfileRefreshCookiesRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileRefreshCookiesRequest {
        var rememberMe: String? = null
        var lang: String? = null
        var region: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key is simply read again, so its last occurrence wins.
                0 -> rememberMe = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rememberMe", "rememberMe", reader)
                1 -> lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang", reader)
                2 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: the input {"lang":"en","region":"ch"} passes the loop but stops here with a
        // missing-property error for rememberMe.
        return ProfileRefreshCookiesRequest(
            rememberMe = rememberMe ?: throw Util.missingProperty("rememberMe", "rememberMe", reader),
            lang = lang ?: throw Util.missingProperty("lang", "lang", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileRefreshCookiesRequest?) {
        // A null request is refused outright; callers that need null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rememberMe")
        stringAdapter.toJson(writer, value_.rememberMe)
        writer.name("lang")
        stringAdapter.toJson(writer, value_.lang)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.endObject()
    }
}
