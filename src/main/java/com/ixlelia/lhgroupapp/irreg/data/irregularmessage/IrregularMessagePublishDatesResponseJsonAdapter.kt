/*
 * Reads and writes IrregularMessagePublishDatesResponse as a JSON object with "dateFrom" and
 * "dateTo". Both values go through the DateTime adapter that the given Moshi supplies. fromJson
 * accepts the keys in any order, skips unknown keys, and builds the result only after endObject.
 * It fails if either field is null or absent. toJson always writes both fields, in a fixed order.
 */
package com.ixlelia.lhgroupapp.irreg.data.irregularmessage

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.joda.time.DateTime

class IrregularMessagePublishDatesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IrregularMessagePublishDatesResponse>() {
    /**
     * selectName returns the position in this list: 0 for "dateFrom", 1 for "dateTo", and -1 for
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dateFrom", "dateTo")

    /**
     * One adapter serves both fields; "dateFrom" only labels errors that Moshi reports for this
     * lookup.
     */
    private val dateTimeAdapter: JsonAdapter<DateTime> =
        moshi.adapter(DateTime::class.java, emptySet(), "dateFrom")

    override fun fromJson(reader: JsonReader): IrregularMessagePublishDatesResponse {
        var dateFrom: DateTime? = null
        var dateTo: DateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> dateFrom = dateTimeAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("dateFrom", "dateFrom", reader)
                1 -> dateTo = dateTimeAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("dateTo", "dateTo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"dateFrom":{...}} without "dateTo" gets through the loop but throws
        // missingProperty here.
        return IrregularMessagePublishDatesResponse(
            dateFrom = dateFrom ?: throw JsonErrors.missingProperty("dateFrom", "dateFrom", reader),
            dateTo = dateTo ?: throw JsonErrors.missingProperty("dateTo", "dateTo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IrregularMessagePublishDatesResponse?) {
        if (value_ == null) {
            // This adapter does not accept null; wrap it with nullSafe to write nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateFrom")
        dateTimeAdapter.toJson(writer, value_.dateFrom)
        writer.name("dateTo")
        dateTimeAdapter.toJson(writer, value_.dateTo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"IrregularMessagePublishDatesResponse"})"
}
