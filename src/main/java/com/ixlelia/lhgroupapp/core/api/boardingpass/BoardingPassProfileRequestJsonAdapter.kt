/*
 * Converts a BoardingPassProfileRequest to and from a JSON object with a bookings array and a
 * languageId string. The bookings list adapter comes from Moshi for a parameterized List type, so
 * each element is converted by whatever adapter Moshi provides for
 * BoardingPassProfileRequestBooking. Reading keeps both values in nullable locals until the object
 * closes, and writing always emits both keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.boardingpass

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class BoardingPassProfileRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BoardingPassProfileRequest>() {
    /**
     * The branches 0 and 1 in fromJson rely on this order of names.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "bookings",
            "languageId",
        )

    private val bookingsAdapter: JsonAdapter<List<BoardingPassProfileRequestBooking>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BoardingPassProfileRequestBooking::class.java,
            ),
            emptySet(),
            "bookings",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "languageId")

    /**
     * 48 = 21 for "GeneratedJsonAdapter(" + 26 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(")
            append("BoardingPassProfileRequest")
            append(')')
        }

    override fun fromJson(reader: JsonReader): BoardingPassProfileRequest {
        var bookings: List<BoardingPassProfileRequestBooking>? = null
        var languageId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty JSON array yields an empty list and is accepted; only an explicit null
                // throws. An error in any one element aborts the whole read.
                0 ->
                    bookings = bookingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bookings",
                        "bookings",
                        reader,
                    )
                1 ->
                    languageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "languageId",
                        "languageId",
                        reader,
                    )
            }
        }
        reader.endObject()
        // A missing bookings or languageId key leaves its local null, so missingProperty throws;
        // neither key has a default.
        return BoardingPassProfileRequest(
            bookings = bookings ?: throw Util.missingProperty("bookings", "bookings", reader),
            languageId =
                languageId ?: throw Util.missingProperty(
                    "languageId",
                    "languageId",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BoardingPassProfileRequest?,
    ) {
        // Null input is rejected rather than written as JSON null; nullSafe() is the way to allow
        // it.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("bookings")
        bookingsAdapter.toJson(writer, value_.bookings)
        writer.name("languageId")
        stringAdapter.toJson(writer, value_.languageId)
        writer.endObject()
    }
}
