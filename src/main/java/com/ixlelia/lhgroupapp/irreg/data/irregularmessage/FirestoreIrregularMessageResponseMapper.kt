/*
 * Turns a string-keyed map into IrregularMessageResponse by writing the map out as JSON with Moshi
 * and reading that JSON back as the response type. Two nested adapters give DateTime and Firebase
 * Timestamp the same JSON shape, an object with one "_millis" field. A Timestamp value in the map
 * is written in that shape and read back as a DateTime where the response expects one. Any failure
 * in this round trip is rethrown as IrregularMessageInvalidException.
 */
package com.ixlelia.lhgroupapp.irreg.data.irregularmessage

import com.google.firebase.Timestamp
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import org.joda.time.DateTime

class FirestoreIrregularMessageResponseMapper(private val moshi: Moshi) {

    fun parseResponse(data: Map<String, Any>): IrregularMessageResponse {
        // A new Moshi is built on every call from the injected one, so the two time adapters are
        // added without changing the shared instance.
        val moshi = moshi.newBuilder()
            .add(DateTimeAdapter())
            .add(FirestoreTimestampAdapter())
            .build()

        val responseAdapter = moshi.adapter(IrregularMessageResponse::class.java)
        val responseMapAdapter = moshi.adapter<Map<String, Any>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        )

        return try {
            // requireNotNull turns a null parse result into an exception, which the catch below
            // wraps like any other parse failure.
            requireNotNull(responseAdapter.fromJson(responseMapAdapter.toJson(data)))
        } catch (err: Exception) {
            throw IrregularMessageInvalidException("Error parsing irregular message", err)
        }
    }

    inner class DateTimeAdapter : JsonAdapter<DateTime>() {
        @FromJson
        override fun fromJson(reader: JsonReader): DateTime {
            // If the object has no "_millis" name, millis stays 0 and the result is the epoch.
            var millis: Long = 0
            reader.beginObject()

            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "_millis" -> millis = reader.nextLong()
                }
            }

            reader.endObject()

            return DateTime(millis)
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: DateTime?) {
            // A null DateTime is written as JSON null, not as an object.
            if (value == null) {
                writer.nullValue()
            } else {
                writer.beginObject()
                writer.name("_millis").value(value.millis)
                writer.endObject()
            }
        }
    }

    inner class FirestoreTimestampAdapter : JsonAdapter<Timestamp>() {
        @FromJson
        override fun fromJson(reader: JsonReader): Timestamp {
            var millis: Long = 0
            reader.beginObject()

            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "_millis" -> millis = reader.nextLong()
                }
            }

            // Example: {"_millis": 1500} becomes Timestamp(1, 500000000), that is, 1 second plus
            // 500 ms expressed as nanoseconds.
            reader.endObject()
            // Remaining milliseconds become nanoseconds
            return Timestamp(millis / 1000, ((millis % 1000) * 1000000).toInt())
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: Timestamp?) {
            if (value == null) {
                writer.nullValue()
            } else {
                writer.beginObject()
                // Nanoseconds below a whole millisecond are dropped, so 1 s plus 1,999,999 ns is
                // written as 1001.
                writer.name("_millis").value(value.seconds * 1000 + value.nanoseconds / 1000000)
                writer.endObject()
            }
        }
    }
}
