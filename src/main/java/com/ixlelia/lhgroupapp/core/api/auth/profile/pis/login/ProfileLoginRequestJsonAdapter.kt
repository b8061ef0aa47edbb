/*
 * Reads and writes ProfileLoginRequest as a JSON object with four required strings: username,
 * password, lang and region. fromJson collects each into a nullable local, rejects explicit nulls
 * as soon as they are read, and skips unknown names. Only after the closing brace does it check
 * that all four appeared. toJson writes the four names in a fixed order through one shared String
 * adapter.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.pis.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileLoginRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileLoginRequest>() {

    /**
     * selectName returns the position in this list, so 0 to 3 map to username, password, lang and
     * region in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "password",
        "lang", "region")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "username")

    override fun fromJson(reader: JsonReader): ProfileLoginRequest {
        var username: String? = null
        var password: String? = null
        var lang: String? = null
        var region: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated name overwrites the earlier value, so {"username":"a","username":"b"}
                // yields b.
                0 -> username = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "username",
                        "username", reader)
                1 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "password",
                        "password", reader)
                2 -> lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang",
                    reader)
                3 -> region = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("region", "region", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing names are reported in declaration order, so with only username and password
        // present, the error names lang.
        return ProfileLoginRequest(
            username = username ?: throw Util.missingProperty("username", "username", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            lang = lang ?: throw Util.missingProperty("lang", "lang", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileLoginRequest?) {
        // Callers that may pass null must wrap this adapter with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("lang")
        stringAdapter.toJson(writer, value.lang)
        writer.name("region")
        stringAdapter.toJson(writer, value.region)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProfileLoginRequest)"
}
