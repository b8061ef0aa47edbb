/*
 * Reads and writes ProfileLoginServiceError as a JSON object with a required name string and
 * statusCode integer. fromJson rejects explicit nulls when they are read, skips unknown names, and
 * checks for missing names after the object closes. toJson writes name and then statusCode.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.pis.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileLoginServiceErrorJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ProfileLoginServiceError>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "statusCode")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(), "name")

    /**
     * The primitive int type is requested, yet the when branch below still treats a null result as
     * an error.
     */
    private val statusCodeAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(), "statusCode")

    override fun fromJson(reader: JsonReader): ProfileLoginServiceError {
        var name: String? = null
        var statusCode: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // A null statusCode throws here rather than defaulting to 0, so
                // {"name":"Locked","statusCode":null} fails.
                1 -> statusCode = statusCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Name is checked first, so an empty object {} is reported as missing name even though
        // statusCode is absent too.
        return ProfileLoginServiceError(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                statusCode = statusCode
                        ?: throw Util.missingProperty(
                                "statusCode",
                                "statusCode", reader
                        )
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileLoginServiceError?) {
        // Writing a null error throws, so wrap the adapter with nullSafe to emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("statusCode")
        statusCodeAdapter.toJson(writer, value.statusCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProfileLoginServiceError)"
}
