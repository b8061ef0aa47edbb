/*
 * Wraps [PriceFormattingCurrencyOptionsDefaultResponse] in a one-key JSON object keyed
 * currencyoptionsDefault, which is lowercase after "currency", while the Kotlin property is
 * currencyOptionsDefault. fromJson hands the value to the nested adapter that Moshi supplies, so
 * the digit limits inside are read there. toJson writes the same lowercase key back.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi adapter of [PriceFormattingCurrencyResponse] in the style of Moshi's code generation (every property required, unknown names skipped). */
class PriceFormattingCurrencyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceFormattingCurrencyResponse>() {
    /**
     * Matching is exact, so a key that differs only in case, such as currencyOptionsDefault, is
     * skipped as unknown, and the object then fails for missing the property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currencyoptionsDefault")

    private val priceFormattingCurrencyOptionsDefaultResponseAdapter: JsonAdapter<PriceFormattingCurrencyOptionsDefaultResponse> =
        moshi.adapter(PriceFormattingCurrencyOptionsDefaultResponse::class.java, emptySet(), "currencyOptionsDefault")

    override fun fromJson(reader: JsonReader): PriceFormattingCurrencyResponse {
        var currencyOptionsDefault: PriceFormattingCurrencyOptionsDefaultResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currencyOptionsDefault = priceFormattingCurrencyOptionsDefaultResponseAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("currencyOptionsDefault", "currencyoptionsDefault", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty is reported only once the whole object has been read, including any
        // skipped keys, and it carries the reader's path so the failing object can be located.
        return PriceFormattingCurrencyResponse(
            currencyOptionsDefault = currencyOptionsDefault ?: throw JsonErrors.missingProperty("currencyOptionsDefault", "currencyoptionsDefault", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PriceFormattingCurrencyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currencyoptionsDefault")
        priceFormattingCurrencyOptionsDefaultResponseAdapter.toJson(writer, value_.currencyOptionsDefault)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceFormattingCurrencyResponse)"
}
