/*
 * Converts a JSON object that holds two pattern strings and a list of shortcut objects into
 * [PriceFormattingCurrencyPatternsDefaultResponse], and back. Keys are matched by their position
 * in a name table. Values are parsed by a String adapter and a List adapter obtained from Moshi at
 * construction. The result is built only after the object ends, so all three keys are required and
 * none of them may be null.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi adapter of [PriceFormattingCurrencyPatternsDefaultResponse] in the style of Moshi's code generation (every property required, unknown names skipped). */
class PriceFormattingCurrencyPatternsDefaultResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceFormattingCurrencyPatternsDefaultResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("positivePattern", "negativePattern", "shortcuts")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "positivePattern")

    /**
     * Types.newParameterizedType builds the List<PriceFormattingShortcutResponse> type at runtime
     * so that Moshi picks a collection adapter that parses each element with the shortcut adapter;
     * a plain List::class.java would lose the element type to erasure.
     */
    private val listOfPriceFormattingShortcutResponseAdapter: JsonAdapter<List<PriceFormattingShortcutResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PriceFormattingShortcutResponse::class.java), emptySet(), "shortcuts")

    override fun fromJson(reader: JsonReader): PriceFormattingCurrencyPatternsDefaultResponse {
        var positivePattern: String? = null
        var negativePattern: String? = null
        var shortcuts: List<PriceFormattingShortcutResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> positivePattern = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("positivePattern", "positivePattern", reader)
                1 -> negativePattern = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("negativePattern", "negativePattern", reader)
                // An empty JSON array is accepted and yields an empty list; only a null value or a
                // missing key causes a failure.
                2 -> shortcuts = listOfPriceFormattingShortcutResponseAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("shortcuts", "shortcuts", reader)
                -1 -> {
                    // This consumes an unrecognised key together with its whole value, however
                    // deeply it is nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PriceFormattingCurrencyPatternsDefaultResponse(
            positivePattern = positivePattern ?: throw JsonErrors.missingProperty("positivePattern", "positivePattern", reader),
            negativePattern = negativePattern ?: throw JsonErrors.missingProperty("negativePattern", "negativePattern", reader),
            shortcuts = shortcuts ?: throw JsonErrors.missingProperty("shortcuts", "shortcuts", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PriceFormattingCurrencyPatternsDefaultResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("positivePattern")
        stringAdapter.toJson(writer, value_.positivePattern)
        writer.name("negativePattern")
        stringAdapter.toJson(writer, value_.negativePattern)
        writer.name("shortcuts")
        // The list is written through the same collection adapter, so each shortcut is serialized
        // by the element adapter that Moshi resolved.
        listOfPriceFormattingShortcutResponseAdapter.toJson(writer, value_.shortcuts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceFormattingCurrencyPatternsDefaultResponse)"
}
