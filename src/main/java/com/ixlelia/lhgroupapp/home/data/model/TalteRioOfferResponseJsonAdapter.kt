/*
 * Maps TalteRioOfferResponse to and from a JSON object with five keys: a boolean "topDeal", three
 * strings "city", "cityName" and "cityNameUrl", and a number "price". fromJson gathers the five
 * values into nullable locals as the keys arrive, in any order. It builds the offer only when all
 * five are present, and toJson writes the five keys in the order listed.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi adapter of [TalteRioOfferResponse] in the style of Moshi's code generation (every property required, unknown names skipped). */
class TalteRioOfferResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TalteRioOfferResponse>() {
    /**
     * Branch indices follow this list: "topDeal" 0, "city" 1, "cityName" 2, "cityNameUrl" 3,
     * "price" 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topDeal", "city", "cityName", "cityNameUrl", "price")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "topDeal")

    /**
     * One adapter is shared by all three string properties; the "city" argument only labels lookup
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "city")

    /**
     * Integral JSON numbers are read as doubles too, so "price": 129 becomes 129.0.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "price")

    override fun fromJson(reader: JsonReader): TalteRioOfferResponse {
        var topDeal: Boolean? = null
        var city: String? = null
        var cityName: String? = null
        var cityNameUrl: String? = null
        var price: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any key fails here, and a repeated key keeps its last value.
                0 -> topDeal = booleanAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("topDeal", "topDeal", reader)
                1 -> city = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("city", "city", reader)
                2 -> cityName = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("cityName", "cityName", reader)
                3 -> cityNameUrl = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("cityNameUrl", "cityNameUrl", reader)
                4 -> price = doubleAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("price", "price", reader)
                -1 -> {
                    // selectName has not consumed the unmatched name, so it must be skipped before
                    // its value or the loop would misread the next token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in declaration order, so an object lacking both "city" and "price"
        // reports "city".
        return TalteRioOfferResponse(
            topDeal = topDeal ?: throw JsonErrors.missingProperty("topDeal", "topDeal", reader),
            city = city ?: throw JsonErrors.missingProperty("city", "city", reader),
            cityName = cityName ?: throw JsonErrors.missingProperty("cityName", "cityName", reader),
            cityNameUrl = cityNameUrl ?: throw JsonErrors.missingProperty("cityNameUrl", "cityNameUrl", reader),
            price = price ?: throw JsonErrors.missingProperty("price", "price", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TalteRioOfferResponse?) {
        // Null is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five properties are written, each under its own name, in the same order the options
        // list them.
        writer.beginObject()
        writer.name("topDeal")
        booleanAdapter.toJson(writer, value_.topDeal)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("cityName")
        stringAdapter.toJson(writer, value_.cityName)
        writer.name("cityNameUrl")
        stringAdapter.toJson(writer, value_.cityNameUrl)
        writer.name("price")
        doubleAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TalteRioOfferResponse)"
}
