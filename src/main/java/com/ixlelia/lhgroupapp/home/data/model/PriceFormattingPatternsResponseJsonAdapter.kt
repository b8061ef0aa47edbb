/*
 * Converts between PriceFormattingPatternsResponse and a JSON object whose only known key is
 * "currency". The nested value is passed to the adapter Moshi resolves for
 * PriceFormattingCurrencyPatternsResponse. fromJson holds that value in a local and builds the
 * response only after the object closes, while toJson writes the single key back.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi adapter of [PriceFormattingPatternsResponse] in the style of Moshi's code generation (every property required, unknown names skipped). */
class PriceFormattingPatternsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceFormattingPatternsResponse>() {
    /**
     * Each name's position here is the index selectName returns and the when in fromJson matches,
     * so "currency" is 0; reordering names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency")

    private val priceFormattingCurrencyPatternsResponseAdapter: JsonAdapter<PriceFormattingCurrencyPatternsResponse> =
        moshi.adapter(PriceFormattingCurrencyPatternsResponse::class.java, emptySet(), "currency")

    override fun fromJson(reader: JsonReader): PriceFormattingPatternsResponse {
        var currency: PriceFormattingCurrencyPatternsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "currency" key overwrites the earlier value, and a JSON null fails at
                // once instead of leaving the local unset.
                0 -> currency = priceFormattingCurrencyPatternsResponseAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("currency", "currency", reader)
                -1 -> {
                    // On -1 selectName has not consumed the name, so the name and then its whole
                    // value, however deeply nested, are skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is caught only here, after endObject, so {} fails with a missing-property error
        // for "currency".
        return PriceFormattingPatternsResponse(
            currency = currency ?: throw JsonErrors.missingProperty("currency", "currency", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PriceFormattingPatternsResponse?) {
        // Null is refused rather than written as JSON null; wrapping with nullSafe() is the way to
        // write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        priceFormattingCurrencyPatternsResponseAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceFormattingPatternsResponse)"
}
