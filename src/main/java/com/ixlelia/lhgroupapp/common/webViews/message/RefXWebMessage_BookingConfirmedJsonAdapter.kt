/*
 * Reads and writes BookingConfirmed as a JSON object with string keys pnr, firstName and lastName.
 * fromJson gathers each field into a nullable local while looping over the object, skipping keys
 * outside the options table. It constructs the message only once all three are present. toJson
 * writes the three keys in that same order. A single string adapter serves all three fields.
 */
package com.ixlelia.lhgroupapp.common.webViews.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefXWebMessage_BookingConfirmedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefXWebMessage.BookingConfirmed>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is pnr, 1 is firstName, 2
     * is lastName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pnr", "firstName", "lastName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pnr")

    override fun toString(): String =
        buildString(53) {
            append("GeneratedJsonAdapter(")
            append("RefXWebMessage.BookingConfirmed")
            append(')')
        }

    override fun fromJson(reader: JsonReader): RefXWebMessage.BookingConfirmed {
        var pnr: String? = null
        var firstName: String? = null
        var lastName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> pnr = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pnr", "pnr", reader)
                1 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                2 -> lastName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastName", "lastName", reader)
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an object holding only lastName fails
        // with pnr reported as missing.
        return RefXWebMessage.BookingConfirmed(
            pnr = pnr ?: throw Util.missingProperty("pnr", "pnr", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RefXWebMessage.BookingConfirmed?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The real values are written here; the masking applies only to BookingConfirmed.toString.
        writer.beginObject()
        writer.name("pnr")
        stringAdapter.toJson(writer, value.pnr)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.endObject()
    }
}
