/*
 * Reads and writes MultipleBookingsRequest as a JSON object with one key, bookings. The array is
 * handed to a list adapter that Moshi builds from the element type, and that adapter uses the
 * BookingRequestDetails adapter for each entry. Unknown keys are skipped, and a null or absent
 * bookings value throws.
 */
package com.ixlelia.lhgroupapp.core.api.booking.multiple

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MultipleBookingsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MultipleBookingsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bookings")

    /**
     * Types.newParameterizedType keeps the element type List<BookingRequestDetails> available at
     * runtime, which a plain List::class.java would lose to erasure.
     */
    private val listAdapter: JsonAdapter<List<BookingRequestDetails>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BookingRequestDetails::class.java
            ),
            emptySet(), "bookings"
        )

    override fun fromJson(reader: JsonReader): MultipleBookingsRequest {
        reader.beginObject()
        var bookings: List<BookingRequestDetails>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    bookings = listAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookings", "bookings", reader)

                -1 -> reader.run {
                    skipName()
                    skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted as an empty list; only a missing key or a JSON null fails.
        return MultipleBookingsRequest(
            bookings = bookings
                ?: throw Util.missingProperty("bookings", "bookings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MultipleBookingsRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookings")
        listAdapter.toJson(writer, value_.bookings)
        writer.endObject()
    }

    /**
     * Capacity 45 is 21 for the prefix, 23 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("MultipleBookingsRequest")
        append(')')
    }
}
