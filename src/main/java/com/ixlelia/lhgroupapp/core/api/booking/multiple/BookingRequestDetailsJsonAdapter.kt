/*
 * Reads and writes BookingRequestDetails as a JSON object with four string keys. fromJson accepts
 * the keys in any order, keeps each in a nullable local and skips unknown keys. It builds the
 * object only after endObject, so a null or absent field throws instead of giving a partial
 * object. toJson writes the keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.booking.multiple

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookingRequestDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingRequestDetails>() {
    /**
     * selectName returns an index into this list, so the order here must match branches 0 to 3 in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("bookingCode", "lastName", "firstName", "hash")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bookingCode")

    override fun fromJson(reader: JsonReader): BookingRequestDetails {
        reader.beginObject()
        var bookingCode: String? = null
        var lastName: String? = null
        var firstName: String? = null
        var hash: String? = null

        // If a key is repeated, the later value overwrites the earlier one, so the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here; an absent key is caught after the loop.
                0 ->
                    bookingCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookingCode", "bookingCode", reader)

                1 ->
                    lastName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastName", "lastName", reader)

                2 ->
                    firstName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("firstName", "firstName", reader)

                3 ->
                    hash = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hash", "hash", reader)

                -1 -> reader.run {
                    // For an unmatched name, both the name and its whole value must be consumed
                    // before the next key is read.
                    skipName()
                    skipValue()
                }
            }
        }

        reader.endObject()
        return BookingRequestDetails(
            bookingCode = bookingCode ?: throw Util.missingProperty("bookingCode", "bookingCode", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            hash = hash ?: throw Util.missingProperty("hash", "hash", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BookingRequestDetails?,
    ): Unit {
        // Callers that pass nullable values must wrap this adapter with nullSafe().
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
        writer.name("hash")
        stringAdapter.toJson(writer, value_.hash)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact length: 21 for the prefix, 21 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("BookingRequestDetails")
        append(')')
    }
}
