/*
 * Reads and writes IrregularMessagePublishDates as a JSON object with dateFrom and dateTo, passing
 * each value to one DateTime adapter taken from the Moshi instance. fromJson collects both values
 * into nullable locals and fails if either is missing or null. toJson writes both keys in that
 * order.
 */
package com.ixlelia.lhgroupapp.core.irreg

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

class IrregularMessagePublishDatesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IrregularMessagePublishDates>() {

    private val options: JsonReader.Options = JsonReader.Options.of("dateFrom", "dateTo")

    /**
     * Moshi has no built-in Joda DateTime adapter, so the Moshi instance passed in must have one
     * registered, or this lookup fails when the adapter is built.
     */
    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(
        DateTime::class.java,
        emptySet(),
        "dateFrom"
    )

    override fun fromJson(reader: JsonReader): IrregularMessagePublishDates {
        var dateFrom: DateTime? = null
        var dateTo: DateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is dateFrom and 1 is dateTo; unknown keys return -1 and are skipped together
            // with their values.
            when (reader.selectName(options)) {
                0 -> {
                    dateFrom = dateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("dateFrom", "dateFrom", reader)
                }

                1 -> {
                    dateTo = dateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("dateTo", "dateTo", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both dates are required; an object holding only dateFrom throws for dateTo.
        return IrregularMessagePublishDates(
            dateFrom = dateFrom ?: throw Util.missingProperty("dateFrom", "dateFrom", reader),
            dateTo = dateTo ?: throw Util.missingProperty("dateTo", "dateTo", reader),
        )
    }

    override fun toJson(writer: JsonWriter, dates: IrregularMessagePublishDates?) {
        // Null is rejected here; wrap the adapter with nullSafe() to write nullable values.
        if (dates == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateFrom")
        dateTimeAdapter.toJson(writer, dates.dateFrom)
        writer.name("dateTo")
        dateTimeAdapter.toJson(writer, dates.dateTo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "IrregularMessagePublishDates" + ")"
    }
}
