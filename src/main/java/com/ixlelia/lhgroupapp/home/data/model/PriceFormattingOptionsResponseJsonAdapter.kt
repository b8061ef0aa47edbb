/*
 * Wraps [PriceFormattingCurrencyResponse] in a JSON object under the single required key currency.
 * The nested value is handed in both directions to the adapter Moshi supplies for that type.
 * Parsing skips unknown keys, rejects a null value, and checks for the key only after the object
 * has been closed.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi adapter of [PriceFormattingOptionsResponse] in the style of Moshi's code generation (every property required, unknown names skipped). */
class PriceFormattingOptionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceFormattingOptionsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currency")

    /**
     * This adapter is obtained once at construction and reused on every call; the trailing string
     * only labels Moshi's lookup errors.
     */
    private val priceFormattingCurrencyResponseAdapter: JsonAdapter<PriceFormattingCurrencyResponse> =
        moshi.adapter(PriceFormattingCurrencyResponse::class.java, emptySet(), "currency")

    override fun fromJson(reader: JsonReader): PriceFormattingOptionsResponse {
        var currency: PriceFormattingCurrencyResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currency = priceFormattingCurrencyResponseAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("currency", "currency", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PriceFormattingOptionsResponse(
            currency = currency ?: throw JsonErrors.missingProperty("currency", "currency", reader),
        )
    }

    /**
     * A null value_ is refused with a NullPointerException rather than written as JSON null;
     * wrapping this adapter with nullSafe() is needed to write null.
     */
    override fun toJson(writer: JsonWriter, value_: PriceFormattingOptionsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        priceFormattingCurrencyResponseAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceFormattingOptionsResponse)"
}
