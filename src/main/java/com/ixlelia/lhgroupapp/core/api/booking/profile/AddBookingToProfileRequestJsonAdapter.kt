/*
 * Reads and writes AddBookingToProfileRequest as a JSON object with the string keys bookingCode,
 * lastName and firstName. fromJson gathers the keys in any order into nullable locals, skips
 * unknown ones and requires all three after endObject. toJson writes the keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.booking.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddBookingToProfileRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddBookingToProfileRequest>() {
    /**
     * Indices 0 to 2 from selectName map to these names in order, so reordering this list means
     * moving the branches as well.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("bookingCode", "lastName", "firstName")

    /**
     * One adapter is shared by all three fields, since each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bookingCode")

    override fun fromJson(reader: JsonReader): AddBookingToProfileRequest {
        reader.beginObject()
        var bookingCode: String? = null
        var lastName: String? = null
        var firstName: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws unexpectedNull at once; a missing key fails only after the
                // loop.
                0 ->
                    bookingCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookingCode", "bookingCode", reader)

                1 ->
                    lastName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastName", "lastName", reader)

                2 ->
                    firstName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("firstName", "firstName", reader)

                -1 -> reader.run {
                    // For example, an input with an extra hash key lands here and its value is
                    // discarded.
                    skipName()
                    skipValue()
                }
            }
        }

        reader.endObject()
        // Each field not seen in the object throws missingProperty, which names that field.
        return AddBookingToProfileRequest(
            bookingCode = bookingCode ?: throw Util.missingProperty("bookingCode", "bookingCode", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AddBookingToProfileRequest?,
    ): Unit {
        // Writing null requires the nullSafe() wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingCode")
        stringAdapter.toJson(writer, value_.bookingCode)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.endObject()
    }

    /**
     * Capacity 48 is 21 for the prefix, 26 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("AddBookingToProfileRequest")
        append(')')
    }
}
