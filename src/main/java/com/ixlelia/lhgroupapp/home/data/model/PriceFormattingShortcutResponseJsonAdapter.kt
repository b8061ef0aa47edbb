/*
 * Reads and writes PriceFormattingShortcutResponse as a flat JSON object with two integers,
 * "applyFromExp" and "exponent", and the string "replacement". fromJson scans the keys in any
 * order into three nullable locals. It builds the response only once the object has closed with
 * all three set, and toJson writes them back in that fixed order.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi adapter of [PriceFormattingShortcutResponse] in the style of Moshi's code generation (every property required, unknown names skipped). */
class PriceFormattingShortcutResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceFormattingShortcutResponse>() {
    /**
     * Indices follow this order: "applyFromExp" 0, "exponent" 1, "replacement" 2, so a key
     * "exponent" lands in the branch that assigns exponent.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applyFromExp", "exponent", "replacement")

    /**
     * One Int adapter serves both integer properties; the "applyFromExp" argument only labels the
     * property in adapter lookup errors.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "applyFromExp")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "replacement")

    override fun fromJson(reader: JsonReader): PriceFormattingShortcutResponse {
        var applyFromExp: Int? = null
        var exponent: Int? = null
        var replacement: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate key overwrites an earlier one, and a JSON null for any of the
                // three keys fails immediately.
                0 -> applyFromExp = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("applyFromExp", "applyFromExp", reader)
                1 -> exponent = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("exponent", "exponent", reader)
                2 -> replacement = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("replacement", "replacement", reader)
                -1 -> {
                    // An unknown key such as "note" is consumed name first and then value, leaving
                    // the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so {"exponent": 3} reports "applyFromExp" as missing,
        // not "replacement".
        return PriceFormattingShortcutResponse(
            applyFromExp = applyFromExp ?: throw JsonErrors.missingProperty("applyFromExp", "applyFromExp", reader),
            exponent = exponent ?: throw JsonErrors.missingProperty("exponent", "exponent", reader),
            replacement = replacement ?: throw JsonErrors.missingProperty("replacement", "replacement", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PriceFormattingShortcutResponse?) {
        // Null input is refused; nullSafe() is needed to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is followed by exactly one value, which is how JsonWriter pairs keys with
        // values inside the object.
        writer.name("applyFromExp")
        intAdapter.toJson(writer, value_.applyFromExp)
        writer.name("exponent")
        intAdapter.toJson(writer, value_.exponent)
        writer.name("replacement")
        stringAdapter.toJson(writer, value_.replacement)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceFormattingShortcutResponse)"
}
