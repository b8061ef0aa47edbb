/*
 * Wraps [PriceFormattingCurrencyPatternsDefaultResponse] in a single-key JSON object and handles
 * both directions through the nested adapter obtained from Moshi. The JSON key is
 * currencypatternsDefault, with a lowercase p, while the Kotlin property is
 * currencyPatternsDefault. The name table, the JSON-name arguments of the errors and toJson all
 * use the lowercase form.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi adapter of [PriceFormattingCurrencyPatternsResponse] in the style of Moshi's code generation (every property required, unknown names skipped). */
class PriceFormattingCurrencyPatternsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceFormattingCurrencyPatternsResponse>() {
    /**
     * selectName matches names exactly, so an incoming key spelled currencyPatternsDefault falls
     * to -1 and is skipped, and parsing then fails with missingProperty.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currencypatternsDefault")

    private val priceFormattingCurrencyPatternsDefaultResponseAdapter: JsonAdapter<PriceFormattingCurrencyPatternsDefaultResponse> =
        moshi.adapter(PriceFormattingCurrencyPatternsDefaultResponse::class.java, emptySet(), "currencyPatternsDefault")

    override fun fromJson(reader: JsonReader): PriceFormattingCurrencyPatternsResponse {
        var currencyPatternsDefault: PriceFormattingCurrencyPatternsDefaultResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The two names passed to unexpectedNull are the property name and the JSON name,
                // which is why they differ in case.
                0 -> currencyPatternsDefault = priceFormattingCurrencyPatternsDefaultResponseAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("currencyPatternsDefault", "currencypatternsDefault", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PriceFormattingCurrencyPatternsResponse(
            currencyPatternsDefault = currencyPatternsDefault ?: throw JsonErrors.missingProperty("currencyPatternsDefault", "currencypatternsDefault", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PriceFormattingCurrencyPatternsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writing uses the same lowercase key, so the output of toJson parses back through
        // fromJson.
        writer.name("currencypatternsDefault")
        priceFormattingCurrencyPatternsDefaultResponseAdapter.toJson(writer, value_.currencyPatternsDefault)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceFormattingCurrencyPatternsResponse)"
}
