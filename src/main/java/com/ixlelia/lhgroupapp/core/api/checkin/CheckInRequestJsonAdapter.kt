/*
 * Converts a CheckInRequest to and from a JSON object of five required string fields. fromJson
 * scans the object once, matches each key by its index in options, and rejects a JSON null for any
 * known key at once; it skips keys that are not in options. After endObject every field is checked
 * for presence, so an object that lacks lastName fails with a missing-property error even when the
 * other four are valid. toJson writes the five keys in the order of options.
 */
package com.ixlelia.lhgroupapp.core.api.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckInRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("languageId","departure", "bookingCode", "firstName", "lastName")
    /**
     * One nullable String adapter serves all five fields; the null checks in fromJson, not this
     * adapter's type, give the non-null guarantee.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "languageId")

    override fun fromJson(reader: JsonReader): CheckInRequest {
        reader.beginObject()
        var languageId: String? = null
        var departure: String? = null
        var bookingCode: String? = null
        var firstName: String? = null
        var lastName: String? = null
        while (reader.hasNext()) {
            // Key index follows options: 0 languageId, 1 departure, 2 bookingCode, 3 firstName, 4
            // lastName, -1 unknown; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> languageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "languageId", "languageId", reader)

                1 -> departure = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "departure", "departure", reader)

                2 -> bookingCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bookingCode", "bookingCode", reader)

                3 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstName", "firstName", reader)

                4 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastName", "lastName", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The presence checks run in argument order, so when several keys are missing the error
        // names languageId first, then departure, and so on.
        return CheckInRequest(
            languageId = languageId ?: throw Util.missingProperty("languageId", "languageId", reader),
            departure = departure ?: throw Util.missingProperty("departure", "departure", reader),
            bookingCode = bookingCode ?: throw Util.missingProperty("bookingCode", "bookingCode", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckInRequest?) {
        if (value == null) {
            // Writing a null request throws; a caller that must write null has to wrap the adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("languageId")
        stringAdapter.toJson(writer, value.languageId)
        writer.name("departure")
        stringAdapter.toJson(writer, value.departure)
        writer.name("bookingCode")
        stringAdapter.toJson(writer, value.bookingCode)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("CheckInRequest").append(')')
        }
    }
}
