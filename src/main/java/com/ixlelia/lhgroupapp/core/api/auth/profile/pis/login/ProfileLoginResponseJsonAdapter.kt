/*
 * Maps ProfileLoginResponse to and from a JSON object. fromJson accepts null or absent values for
 * airEmSsoB2, credentials and transactionId, but requires rememberMe to be present and non-null.
 * toJson writes all four names in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.pis.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileLoginResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ProfileLoginResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("airEmSsoB2", "rememberMe",
        "credentials", "transactionId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(), "airEmSsoB2")

    /**
     * A second String adapter serves only rememberMe, while stringAdapter is shared by the three
     * nullable fields.
     */
    private val rememberMeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "rememberMe"
    )

    override fun fromJson(reader: JsonReader): ProfileLoginResponse {
        var airEmSsoB2: String? = null
        var rememberMe: String? = null

        var credentials: String? = null
        var transactionId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so {"airEmSsoB2":null} leaves the field null
                // instead of failing.
                0 -> airEmSsoB2 = stringAdapter.fromJson(reader)
                // An explicit null for rememberMe throws at once, unlike the other three names.
                1 -> rememberMe = rememberMeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rememberMe", "rememberMe", reader)
                2 -> credentials = stringAdapter.fromJson(reader)
                3 -> transactionId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object holding only credentials fails at rememberMe, because the nullable fields
        // simply stay null.
        return ProfileLoginResponse(
                airEmSsoB2 = airEmSsoB2,
                rememberMe = rememberMe ?: throw Util.missingProperty("rememberMe", "rememberMe", reader),
                credentials = credentials,
                transactionId = transactionId,
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileLoginResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The order of names written here is fixed and does not depend on the order they were read
        // in.
        writer.beginObject()
        writer.name("airEmSsoB2")
        stringAdapter.toJson(writer, value.airEmSsoB2)
        writer.name("rememberMe")
        rememberMeAdapter.toJson(writer, value.rememberMe)
        writer.name("credentials")
        stringAdapter.toJson(writer, value.credentials)
        writer.name("transactionId")
        stringAdapter.toJson(writer, value.transactionId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProfileLoginResponse)"
}
