/*
 * Reads and writes Booking as a JSON object with two required string fields. fromJson collects
 * each field by key, skips unknown keys, and builds the Booking only after the object closes, so a
 * missing or null field fails instead of yielding a partial value.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookingJsonAdapter(moshi: Moshi) : JsonAdapter<Booking>() {
    /**
     * The order here fixes the indices selectName returns: 0 for bookingReference, 1 for lastName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingReference", "lastName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "bookingReference"
        )

    override fun fromJson(reader: JsonReader): Booking {
        var bookingReference: String? = null
        var lastName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here; a repeated key simply overwrites the earlier
                // value.
                0 -> bookingReference = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookingReference", "bookingReference", reader)
                1 -> lastName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key is caught only here, after the whole object has been read.
        return Booking(
            bookingReference = bookingReference
                ?: throw Util.missingProperty("bookingReference", "bookingReference", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Booking?) {
        // Null is rejected; callers that need null wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingReference")
        stringAdapter.toJson(writer, value_.bookingReference)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Booking)"
    }
}
