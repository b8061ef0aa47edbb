/*
 * Converts PriceFormattingSymbolsResponse to and from a JSON object whose only known key,
 * "numberingSystem", holds a nested object. That object is handled by the adapter Moshi resolves
 * for PriceFormattingNumberingSystemResponse. fromJson keeps the nested result in a local and
 * builds the response after the object closes, while toJson writes that one key.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi adapter of [PriceFormattingSymbolsResponse] in the style of Moshi's code generation (every property required, unknown names skipped). */
class PriceFormattingSymbolsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceFormattingSymbolsResponse>() {
    /**
     * "numberingSystem" is option 0, the index the single named branch in fromJson matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("numberingSystem")

    private val priceFormattingNumberingSystemResponseAdapter: JsonAdapter<PriceFormattingNumberingSystemResponse> =
        moshi.adapter(PriceFormattingNumberingSystemResponse::class.java, emptySet(), "numberingSystem")

    override fun fromJson(reader: JsonReader): PriceFormattingSymbolsResponse {
        var numberingSystem: PriceFormattingNumberingSystemResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here, a repeated key replaces the earlier value, and errors
                // raised by the nested adapter propagate out of this call.
                0 -> numberingSystem = priceFormattingNumberingSystemResponseAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("numberingSystem", "numberingSystem", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, hence skipName before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either {} or an object with only unknown keys reaches this point with the local still
        // null, and it fails naming "numberingSystem".
        return PriceFormattingSymbolsResponse(
            numberingSystem = numberingSystem ?: throw JsonErrors.missingProperty("numberingSystem", "numberingSystem", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PriceFormattingSymbolsResponse?) {
        // Writing null is refused; nullSafe() wraps the adapter for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("numberingSystem")
        priceFormattingNumberingSystemResponseAdapter.toJson(writer, value_.numberingSystem)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceFormattingSymbolsResponse)"
}
