/*
 * Converts a BoardingPassPnrRequest to and from a JSON object that holds a bookings array and a
 * languageId string. The list adapter is requested for a parameterized List type, so Moshi
 * supplies the conversion for each element. fromJson gathers both values in locals and builds the
 * request only after the object closes, while toJson always writes both keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.boardingpass

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class BoardingPassPnrRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BoardingPassPnrRequest>() {
    /**
     * The indices 0 and 1 that selectName returns follow this order and choose the branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "bookings",
            "languageId",
        )

    private val bookingsAdapter: JsonAdapter<List<BoardingPassPnrRequestBooking>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BoardingPassPnrRequestBooking::class.java,
            ),
            emptySet(),
            "bookings",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "languageId")

    /**
     * 44 = 21 for "GeneratedJsonAdapter(" + 22 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(")
            append("BoardingPassPnrRequest")
            append(')')
        }

    override fun fromJson(reader: JsonReader): BoardingPassPnrRequest {
        var bookings: List<BoardingPassPnrRequestBooking>? = null
        var languageId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array is accepted as an empty list; only a JSON null throws. Each
                // element is decoded by the adapter Moshi provides for
                // BoardingPassPnrRequestBooking, so a failure in any one element aborts the whole
                // request.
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
        // Both keys are required. If either one never appeared, its local is still null and
        // missingProperty throws.
        return BoardingPassPnrRequest(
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
        value_: BoardingPassPnrRequest?,
    ) {
        // A null request cannot be written; use nullSafe() when nullable output is needed.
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
