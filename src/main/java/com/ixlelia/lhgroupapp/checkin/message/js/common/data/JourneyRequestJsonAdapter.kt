/*
 * Reads and writes JourneyRequest as a JSON object with three required fields, two lists and a
 * string. The JSON key returnURL maps to the property returnParams in both directions, and error
 * messages name the property first and the JSON key second. fromJson gathers fields by index,
 * skips unknown keys, and checks for absent ones only after the object closes.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JourneyRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<JourneyRequest>() {
    /**
     * Index order used by selectName: 0 for bookings, 1 for productIds, 2 for returnURL.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookings", "productIds", "returnURL")

    /**
     * Each list element is read by the adapter Moshi resolves for Booking.
     */
    private val listOfBookingAdapter: JsonAdapter<List<Booking>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Booking::class.java
            ), emptySet(), "bookings"
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "productIds"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "returnParams"
        )

    override fun fromJson(reader: JsonReader): JourneyRequest {
        var bookings: List<Booking>? = null
        var productIds: List<String>? = null
        var returnParams: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null list throws, but an empty array is accepted and yields an empty
                // list.
                0 -> bookings = listOfBookingAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookings", "bookings",
                                reader)
                1 -> productIds = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productIds", "productIds",
                                reader)
                // For example, {"returnURL": null} throws unexpectedNull naming returnParams and
                // returnURL.
                2 -> returnParams = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("returnParams", "returnURL",
                                reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty; with several missing, the first in argument order,
        // bookings, is the one reported.
        return JourneyRequest(
                bookings = bookings ?: throw Util.missingProperty("bookings", "bookings", reader),
                        productIds = productIds ?: throw Util.missingProperty("productIds", "productIds", reader),
                        returnParams = returnParams ?: throw Util.missingProperty("returnParams", "returnURL", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JourneyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookings")
        listOfBookingAdapter.toJson(writer, value_.bookings)
        writer.name("productIds")
        listOfStringAdapter.toJson(writer, value_.productIds)
        // Written back under returnURL, unlike JourneyResponse, whose property uses returnParams
        // as its key.
        writer.name("returnURL")
        stringAdapter.toJson(writer, value_.returnParams)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(JourneyRequest)"
    }
}
