/*
 * Converts a BoardingPassPnrRequestBooking to and from a JSON object with five keys: bookingCode,
 * firstName, lastName, isGroupBooking and hash. Both directions share one string adapter for the
 * four text properties and a boolean adapter for the flag, and both adapters are taken from the
 * Moshi instance at construction. fromJson collects each value in a local variable and builds the
 * object only after the closing brace, so every key must have appeared by then.
 */
package com.ixlelia.lhgroupapp.core.api.boardingpass

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BoardingPassPnrRequestBookingJsonAdapter(moshi: Moshi) :
    JsonAdapter<BoardingPassPnrRequestBooking>() {
    /**
     * selectName returns the position of the matched key in this list, so the branches 0 to 4 in
     * fromJson depend on this exact order; reordering these names without changing the branches
     * would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingCode",
        "firstName", "lastName", "isGroupBooking", "hash")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bookingCode")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isGroupBooking")

    /**
     * 51 is the exact final length: 21 characters for "GeneratedJsonAdapter(", 29 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("BoardingPassPnrRequestBooking")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BoardingPassPnrRequestBooking {
        var bookingCode: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var isGroupBooking: Boolean? = null
        var hash: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once. A repeated key overwrites the earlier
                // value, so the last occurrence wins.
                0 -> bookingCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingCode",
                    "bookingCode", reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                    "firstName", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                    "lastName", reader)
                3 -> isGroupBooking = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGroupBooking",
                    "isGroupBooking", reader)
                4 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash",
                    "hash", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty throws for it. For
        // example, a payload with the first four keys but no hash fails here.
        return BoardingPassPnrRequestBooking(
            bookingCode = bookingCode ?: throw Util.missingProperty("bookingCode", "bookingCode",
                    reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            isGroupBooking = isGroupBooking ?: throw Util.missingProperty("isGroupBooking",
                    "isGroupBooking", reader),
            hash = hash ?: throw Util.missingProperty("hash", "hash", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BoardingPassPnrRequestBooking?) {
        // A null value is refused rather than written as JSON null; callers that need null output
        // must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written every time, in this fixed order, and none is left out.
        writer.beginObject()
        writer.name("bookingCode")
        stringAdapter.toJson(writer, value_.bookingCode)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("isGroupBooking")
        booleanAdapter.toJson(writer, value_.isGroupBooking)
        writer.name("hash")
        stringAdapter.toJson(writer, value_.hash)
        writer.endObject()
    }
}
