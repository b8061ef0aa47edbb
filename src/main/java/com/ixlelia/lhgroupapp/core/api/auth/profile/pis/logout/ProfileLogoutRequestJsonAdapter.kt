/*
 * Reads and writes a ProfileLogoutRequest as a JSON object holding three required strings:
 * rememberMe, lang and region. fromJson accepts the members in any order, ignores unknown ones,
 * and throws if any of the three is null or absent. toJson always emits all three in that fixed
 * order. One String adapter obtained from moshi serves every field.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.pis.logout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileLogoutRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileLogoutRequest>() {
    /**
     * Positions in this list are the indices selectName returns, so 0, 1 and 2 must match the
     * branches in fromJson; reordering the list alone would swap fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "rememberMe",
            "lang",
            "region",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rememberMe")

    /**
     * Capacity 42 is the exact length of the result: 21 characters of prefix, 20 of the class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ProfileLogoutRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileLogoutRequest {
        var rememberMe: String? = null
        var lang: String? = null
        var region: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rememberMe = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rememberMe", "rememberMe", reader)
                1 -> lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang", reader)
                2 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region", reader)
                -1 -> {
                    // An unmatched name gives -1; skipping both the name and its whole value keeps
                    // the reader positioned on the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileLogoutRequest(
            rememberMe = rememberMe ?: throw Util.missingProperty("rememberMe", "rememberMe", reader),
            lang = lang ?: throw Util.missingProperty("lang", "lang", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileLogoutRequest?) {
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
