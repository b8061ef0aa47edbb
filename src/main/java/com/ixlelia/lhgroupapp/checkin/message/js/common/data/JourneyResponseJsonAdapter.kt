/*
 * Converts JourneyResponse to and from a JSON object with the keys bookings, productIds and
 * returnParams, handing each value to a per-property adapter taken from Moshi at construction.
 * fromJson keeps the last value for a repeated key and skips unknown keys. It builds the object
 * only after the closing brace, so an absent key fails as a missing property and an explicit null
 * fails as an unexpected null. toJson writes all three keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.common.data

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class JourneyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JourneyResponse>() {
    /**
     * The order of these names fixes the indices 0, 1 and 2 that selectName returns in fromJson,
     * so reordering them means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bookings", "productIds", "returnParams")
    private val bookingsAdapter: JsonAdapter<List<Booking>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Booking::class.java), emptySet(),
        "bookings")
    private val productIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "productIds")
    private val returnParamsAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "returnParams")

    override fun fromJson(reader: JsonReader): JourneyResponse {
        var bookings: List<Booking>? = null
        var productIds: List<String>? = null
        var returnParams: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key such as "bookings": null throws here, before the missing-property checks
                // below are reached.
                0 -> bookings = bookingsAdapter.fromJson(reader)
                        ?: throw unexpectedNull("bookings", "bookings", reader)
                1 -> productIds = productIdsAdapter.fromJson(reader)
                        ?: throw unexpectedNull("productIds", "productIds", reader)
                2 -> returnParams = returnParamsAdapter.fromJson(reader)
                        ?: throw unexpectedNull("returnParams", "returnParams", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the key and skipValue drops the whole value, nested objects
                    // included, so an extra field like "extra": {"a": 1} is ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When several keys are absent, the throw names the first one in argument order: bookings,
        // then productIds, then returnParams.
        return JourneyResponse(bookings = bookings ?: throw missingProperty("bookings", "bookings",
            reader),
            productIds = productIds ?: throw missingProperty("productIds", "productIds", reader),
            returnParams = returnParams ?: throw missingProperty("returnParams", "returnParams",
                reader))
    }

    override fun toJson(writer: JsonWriter, value: JourneyResponse?) {
        // Nullable values have to go through nullSafe(), which handles null before this method is
        // called.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookings")
        bookingsAdapter.toJson(writer, value.bookings)
        writer.name("productIds")
        productIdsAdapter.toJson(writer, value.productIds)
        writer.name("returnParams")
        returnParamsAdapter.toJson(writer, value.returnParams)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "JourneyResponse" + ")"
    }
}
