/*
 * Converts CommonCheckInRequest to and from a JSON object with keys bookingCode, firstName,
 * lastName and locale. fromJson reads the keys in any order into nullable locals and builds the
 * object only after the closing brace, so a missing key is caught once the whole object is read.
 * toJson writes the four keys in a fixed order and refuses a null request. One shared string
 * adapter serves every field.
 */
package com.ixlelia.lhgroupapp.core.api.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommonCheckInRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CommonCheckInRequest>() {
    /**
     * The key order here fixes the indexes that selectName returns: 0 is bookingCode and 3 is
     * locale, while -1 means a key not in this list.
     */
    private val options = JsonReader.Options.of("bookingCode", "firstName", "lastName", "locale")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookingCode")

    override fun fromJson(reader: JsonReader): CommonCheckInRequest {
        reader.beginObject()
        var bookingCode: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var locale: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value. An explicit JSON null throws at
                // once rather than waiting for the missing-key check below.
                0 -> bookingCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingCode", "bookingCode", reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                3 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale", reader)
                -1 -> {
                    // Unknown keys and their values, nested objects included, are skipped, so
                    // extra fields in the input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommonCheckInRequest(
            bookingCode = bookingCode ?: throw Util.missingProperty("bookingCode", "bookingCode", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            locale = locale ?: throw Util.missingProperty("locale", "locale", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommonCheckInRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingCode")
        stringAdapter.toJson(writer, value.bookingCode)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 42 is the exact length: 21 characters for the prefix, 20 for the class
        // name and 1 for the closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("CommonCheckInRequest").append(')')
        }
    }
}
