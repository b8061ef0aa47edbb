/*
 * Converts a BoardingPassProfileRequestBooking to and from a JSON object with four keys:
 * bookingCode, firstName, lastName and isGroupBooking. One shared string adapter handles the three
 * text properties and a boolean adapter handles the flag. fromJson keeps each value in a nullable
 * local and constructs the booking only after the closing brace, so all four keys are mandatory;
 * toJson always writes all four keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.boardingpass

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BoardingPassProfileRequestBookingJsonAdapter(moshi: Moshi) :
    JsonAdapter<BoardingPassProfileRequestBooking>() {
    /**
     * The branches 0 to 3 in fromJson depend on this exact order of names, because selectName
     * returns a position in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingCode",
        "firstName", "lastName", "isGroupBooking")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bookingCode")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isGroupBooking")

    /**
     * 55 = 21 for the prefix + 33 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(")
        append("BoardingPassProfileRequestBooking")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BoardingPassProfileRequestBooking {
        var bookingCode: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var isGroupBooking: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any property throws immediately. A duplicate key
                // replaces the earlier value.
                0 -> bookingCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingCode",
                    "bookingCode", reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                    "firstName", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                    "lastName", reader)
                3 -> isGroupBooking = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGroupBooking",
                    "isGroupBooking", reader)
            }
        }
        reader.endObject()
        // Any local still null here means its key was absent, and missingProperty throws. For
        // example, an object without isGroupBooking fails even when the three strings are present.
        return BoardingPassProfileRequestBooking(
            bookingCode = bookingCode ?: throw Util.missingProperty("bookingCode", "bookingCode",
                    reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            isGroupBooking = isGroupBooking ?: throw Util.missingProperty("isGroupBooking",
                    "isGroupBooking", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BoardingPassProfileRequestBooking?) {
        // Writing null is refused; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The fields are written in declaration order, and the masked toString of the data class
        // plays no part in what is written here.
        writer.beginObject()
        writer.name("bookingCode")
        stringAdapter.toJson(writer, value_.bookingCode)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("isGroupBooking")
        booleanAdapter.toJson(writer, value_.isGroupBooking)
        writer.endObject()
    }
}
