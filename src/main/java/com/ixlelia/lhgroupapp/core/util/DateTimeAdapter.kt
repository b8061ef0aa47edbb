/*
 * Moshi adapter that stores a Joda DateTime as an object holding its epoch milliseconds under
 * _millis. Reading rebuilds the instant and always sets UTC, so the original zone is not kept.
 */
package com.ixlelia.lhgroupapp.core.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

internal class DateTimeAdapter : JsonAdapter<DateTime>() {

    @FromJson
    override fun fromJson(reader: JsonReader): DateTime {
        reader.beginObject()
        // If _millis is absent, the result is the epoch instant.
        var value = 0L
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "_millis" -> value = reader.nextLong()
            }
        }
        reader.endObject()
        return DateTime(value).withZone(DateTimeZone.UTC)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: DateTime?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.let {
            it.beginObject()
            // Only the instant is written, and the zone is dropped.
            it.name("_millis").value(value.millis)
            it.endObject()
        }
    }

}
