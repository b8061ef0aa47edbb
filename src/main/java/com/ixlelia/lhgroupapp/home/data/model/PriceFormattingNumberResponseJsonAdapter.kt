/*
 * Reads and writes [PriceFormattingNumberResponse], a JSON object with four required keys: nu is a
 * list of strings, and options, patterns and symbols are nested objects. Each value goes to an
 * adapter obtained from Moshi at construction, one per property type. The results collect in
 * nullable locals until the object ends. toJson emits the four keys in name-table order.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi adapter of [PriceFormattingNumberResponse] in the style of Moshi's code generation (every property required, unknown names skipped). */
class PriceFormattingNumberResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceFormattingNumberResponse>() {
    /**
     * Positions 0 to 3 of these names are the indices matched in fromJson; this field is also why
     * the local variable for the options key has a different name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nu", "options", "patterns", "symbols")

    /**
     * The List<String> type is built with Types.newParameterizedType so that the element type
     * survives erasure and Moshi reads each element as a String.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "nu")

    private val priceFormattingOptionsResponseAdapter: JsonAdapter<PriceFormattingOptionsResponse> =
        moshi.adapter(PriceFormattingOptionsResponse::class.java, emptySet(), "options")

    private val priceFormattingPatternsResponseAdapter: JsonAdapter<PriceFormattingPatternsResponse> =
        moshi.adapter(PriceFormattingPatternsResponse::class.java, emptySet(), "patterns")

    private val priceFormattingSymbolsResponseAdapter: JsonAdapter<PriceFormattingSymbolsResponse> =
        moshi.adapter(PriceFormattingSymbolsResponse::class.java, emptySet(), "symbols")

    override fun fromJson(reader: JsonReader): PriceFormattingNumberResponse {
        var nu: List<String>? = null
        // It is named options_ because a local called options would shadow the name-table field,
        // and selectName(options) would then receive the wrong type and not compile.
        var options_: PriceFormattingOptionsResponse? = null
        var patterns: PriceFormattingPatternsResponse? = null
        var symbols: PriceFormattingSymbolsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "nu":[] yields an empty list and passes, while "nu":null throws.
                0 -> nu = listOfStringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("nu", "nu", reader)
                1 -> options_ = priceFormattingOptionsResponseAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("options", "options", reader)
                2 -> patterns = priceFormattingPatternsResponseAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("patterns", "patterns", reader)
                3 -> symbols = priceFormattingSymbolsResponseAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("symbols", "symbols", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The options_ local is passed as the options argument; all four values must be non-null,
        // so an object missing any key is rejected after it has been read in full.
        return PriceFormattingNumberResponse(
            nu = nu ?: throw JsonErrors.missingProperty("nu", "nu", reader),
            options = options_ ?: throw JsonErrors.missingProperty("options", "options", reader),
            patterns = patterns ?: throw JsonErrors.missingProperty("patterns", "patterns", reader),
            symbols = symbols ?: throw JsonErrors.missingProperty("symbols", "symbols", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PriceFormattingNumberResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nu")
        listOfStringAdapter.toJson(writer, value_.nu)
        writer.name("options")
        priceFormattingOptionsResponseAdapter.toJson(writer, value_.options)
        writer.name("patterns")
        priceFormattingPatternsResponseAdapter.toJson(writer, value_.patterns)
        writer.name("symbols")
        priceFormattingSymbolsResponseAdapter.toJson(writer, value_.symbols)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceFormattingNumberResponse)"
}
