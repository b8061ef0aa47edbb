/*
 * Reads and writes SwissProfileLoginRequest as a JSON object with required user and password
 * strings. Member names are matched via options and decoded by a shared String adapter, and extra
 * members are skipped. A null value throws during the loop, and an absent one throws after
 * endObject. toJson writes user, then password.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.swiss

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SwissProfileLoginRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwissProfileLoginRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "user",
            "password",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "user")

    /**
     * 46 is the exact length: 21 characters of prefix, 24 of the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SwissProfileLoginRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SwissProfileLoginRequest {
        var user: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> user = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                // Example: {"user":"a","password":null} fails here, before endObject is reached.
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys must have appeared; a body with only user fails on password here.
        return SwissProfileLoginRequest(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SwissProfileLoginRequest?) {
        // The value must be non-null; wrap this adapter with nullSafe() to accept null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        stringAdapter.toJson(writer, value_.user)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
