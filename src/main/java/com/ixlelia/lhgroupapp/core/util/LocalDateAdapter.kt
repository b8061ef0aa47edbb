/*
 * Moshi adapter that writes a Joda LocalDate as an object whose localDate string joins year, month
 * and day with hyphens and no zero padding. Reading splits that string on hyphens and builds the
 * date again, and null passes through on write.
 */
package com.ixlelia.lhgroupapp.core.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.joda.time.LocalDate

internal class LocalDateAdapter : JsonAdapter<LocalDate>() {

    @FromJson
    override fun fromJson(reader: JsonReader): LocalDate? {
        reader.beginObject()
        var value = ""
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "localDate" -> value = reader.nextString()
            }
        }
        reader.endObject()
        // For example, "12-3-7" splits into 12, 3 and 7, giving year 12, month 3 and day 7. Padded
        // "12-03-07" also parses, since toIntOrNull accepts leading zeros.
        val dateComponents = value.split("-")
        // A missing or non-numeric part returns null instead of throwing, so an absent localDate
        // key yields null.
        val year = dateComponents.getOrNull(0)?.toIntOrNull() ?: return null
        val month = dateComponents.getOrNull(1)?.toIntOrNull() ?: return null
        val day = dateComponents.getOrNull(2)?.toIntOrNull() ?: return null
        // Parts that are numeric but out of range, such as month 13, still reach the LocalDate
        // constructor, which throws.
        return LocalDate(year, month, day)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.let {
            it.beginObject()
            it.name("localDate").value("${value.year}-${value.monthOfYear}-${value.dayOfMonth}")
            it.endObject()
        }
    }

}
