/*
 * Converts a JSON object with a locale string and a nested number object into
 * [PriceFormattingLocaleResponse], and back. The number object is parsed by the
 * PriceFormattingNumberResponse adapter that Moshi resolves, and any exception raised while
 * reading it propagates out of this fromJson. Both keys are required, and other keys are skipped.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi adapter of [PriceFormattingLocaleResponse] in the style of Moshi's code generation (every property required, unknown names skipped). */
class PriceFormattingLocaleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceFormattingLocaleResponse>() {
    /**
     * Index 0 is locale and index 1 is number; the when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locale", "number")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "locale")

    private val priceFormattingNumberResponseAdapter: JsonAdapter<PriceFormattingNumberResponse> =
        moshi.adapter(PriceFormattingNumberResponse::class.java, emptySet(), "number")

    override fun fromJson(reader: JsonReader): PriceFormattingLocaleResponse {
        var locale: String? = null
        var number: PriceFormattingNumberResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> locale = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("locale", "locale", reader)
                // The nested adapter consumes the entire number object, which leaves the reader at
                // the next key of this object.
                1 -> number = priceFormattingNumberResponseAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("number", "number", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must run before construction so that the reader is positioned after this
        // object when control returns to the caller.
        reader.endObject()
        return PriceFormattingLocaleResponse(
            locale = locale ?: throw JsonErrors.missingProperty("locale", "locale", reader),
            number = number ?: throw JsonErrors.missingProperty("number", "number", reader),
        )
    }

    /**
     * The output always has locale before number, whatever order the input used.
     */
    override fun toJson(writer: JsonWriter, value_: PriceFormattingLocaleResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("number")
        priceFormattingNumberResponseAdapter.toJson(writer, value_.number)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceFormattingLocaleResponse)"
}
