/*
 * Maps SwissProfileDetails to and from a JSON object with lastName, firstName, salutation and
 * title, all optional strings. fromJson starts every field at null, fills those whose names match
 * options, and skips the rest. It builds the object with no presence or null checks, so an empty
 * object {} yields four null fields. toJson writes all four names in a fixed order through the one
 * String adapter, passing on whatever each field holds.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.swiss

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SwissProfileDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwissProfileDetails>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "lastName",
            "firstName",
            "salutation",
            "title",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lastName")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SwissProfileDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): SwissProfileDetails {
        var lastName: String? = null
        var firstName: String? = null
        var salutation: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The fromJson result is stored unchecked, so a JSON null here stays null instead
                // of raising as it does in the required-field adapters.
                0 -> lastName = stringAdapter.fromJson(reader)
                1 -> firstName = stringAdapter.fromJson(reader)
                2 -> salutation = stringAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys simply remain null here; nothing records that they were missing.
        return SwissProfileDetails(
            lastName = lastName,
            firstName = firstName,
            salutation = salutation,
            title = title,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SwissProfileDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("salutation")
        stringAdapter.toJson(writer, value_.salutation)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
