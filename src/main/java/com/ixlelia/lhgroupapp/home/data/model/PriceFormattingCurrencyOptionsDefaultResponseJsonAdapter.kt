/*
 * Maps a JSON object of five integer digit limits to
 * [PriceFormattingCurrencyOptionsDefaultResponse] and back. fromJson sends each recognised key
 * through one shared Int adapter into a nullable local and skips any other key. It constructs the
 * result only once the object is closed, so all five keys must be present with non-null values.
 * toJson writes the five keys in the same order as the name table.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

/** Moshi adapter of [PriceFormattingCurrencyOptionsDefaultResponse] in the style of Moshi's code generation (every property required, unknown names skipped). */
class PriceFormattingCurrencyOptionsDefaultResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceFormattingCurrencyOptionsDefaultResponse>() {
    /**
     * Positions 0 to 4 in this table are the numbers matched in fromJson's when; reordering or
     * inserting a name without renumbering the branches would store values in the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minimumIntegerDigits", "minimumFractionDigits", "maximumFractionDigits", "minimumSignificantDigits", "maximumSignificantDigits")

    /**
     * One Int adapter serves all five properties; the third argument only names a property in
     * Moshi's lookup errors, so sharing the adapter does not change parsing.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "minimumIntegerDigits")

    override fun fromJson(reader: JsonReader): PriceFormattingCurrencyOptionsDefaultResponse {
        // A null local means the key has not been seen yet, because JSON nulls are rejected inside
        // the loop.
        var minimumIntegerDigits: Int? = null
        var minimumFractionDigits: Int? = null
        var maximumFractionDigits: Int? = null
        var minimumSignificantDigits: Int? = null
        var maximumSignificantDigits: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each value must be a JSON number that the Int adapter can read as an Int, so
                // "minimumIntegerDigits":1 stores 1, while a JSON null here ends parsing with a
                // JsonDataException.
                0 -> minimumIntegerDigits = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("minimumIntegerDigits", "minimumIntegerDigits", reader)
                1 -> minimumFractionDigits = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("minimumFractionDigits", "minimumFractionDigits", reader)
                2 -> maximumFractionDigits = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("maximumFractionDigits", "maximumFractionDigits", reader)
                3 -> minimumSignificantDigits = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("minimumSignificantDigits", "minimumSignificantDigits", reader)
                4 -> maximumSignificantDigits = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("maximumSignificantDigits", "maximumSignificantDigits", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object holding only four of the five keys gets through the loop and then fails here;
        // the arguments are evaluated in the order written, so the first absent key in that order
        // is the one reported.
        return PriceFormattingCurrencyOptionsDefaultResponse(
            minimumIntegerDigits = minimumIntegerDigits ?: throw JsonErrors.missingProperty("minimumIntegerDigits", "minimumIntegerDigits", reader),
            minimumFractionDigits = minimumFractionDigits ?: throw JsonErrors.missingProperty("minimumFractionDigits", "minimumFractionDigits", reader),
            maximumFractionDigits = maximumFractionDigits ?: throw JsonErrors.missingProperty("maximumFractionDigits", "maximumFractionDigits", reader),
            minimumSignificantDigits = minimumSignificantDigits ?: throw JsonErrors.missingProperty("minimumSignificantDigits", "minimumSignificantDigits", reader),
            maximumSignificantDigits = maximumSignificantDigits ?: throw JsonErrors.missingProperty("maximumSignificantDigits", "maximumSignificantDigits", reader),
        )
    }

    /**
     * All five values are written every time; a null value_ is refused, so nullable call sites
     * need nullSafe() on this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: PriceFormattingCurrencyOptionsDefaultResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimumIntegerDigits")
        intAdapter.toJson(writer, value_.minimumIntegerDigits)
        writer.name("minimumFractionDigits")
        intAdapter.toJson(writer, value_.minimumFractionDigits)
        writer.name("maximumFractionDigits")
        intAdapter.toJson(writer, value_.maximumFractionDigits)
        writer.name("minimumSignificantDigits")
        intAdapter.toJson(writer, value_.minimumSignificantDigits)
        writer.name("maximumSignificantDigits")
        intAdapter.toJson(writer, value_.maximumSignificantDigits)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceFormattingCurrencyOptionsDefaultResponse)"
}
