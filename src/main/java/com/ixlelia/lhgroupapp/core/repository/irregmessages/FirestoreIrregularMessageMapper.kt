/*
 * Turns a raw Firestore field map into an IrregularMessage by round-tripping it through JSON with
 * Moshi. The map is first serialized with a generic Map adapter and then parsed with the
 * IrregularMessage adapter. Both adapters come from a Moshi instance that is extended with two
 * adapters, which write and read DateTime and Firestore Timestamp values as objects holding a
 * single _millis field. Any failure, including a null parse result, reaches the caller as
 * IrregularMessageInvalidException.
 */
package com.ixlelia.lhgroupapp.core.repository.irregmessages

import com.ixlelia.lhgroupapp.core.irreg.IrregularMessage
import com.google.firebase.Timestamp
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import org.joda.time.DateTime

/**
 * Maps Firestore data to [IrregularMessage].
 */
class FirestoreIrregularMessageMapper(private val moshi: Moshi) {

    /**
     * Returns [IrregularMessage] object from raw Firestore data.
     *
     * @throws IrregularMessageInvalidException if any error happened when parsing data.
     */
    fun parseIrregularMessage(data: Map<String, Any>): IrregularMessage {
        // A new builder is made on every call, so the injected moshi is left unchanged, at the
        // cost of rebuilding the adapters on each parse.
        val moshiWithAdapters = moshi.newBuilder()
            .add(DateTimeAdapter())
            .add(FirestoreTimestampAdapter())
            .build()
        val adapter = moshiWithAdapters.adapter(IrregularMessage::class.java)

        // Serializing the map goes through the extended instance too, so any Timestamp or DateTime
        // values in the data are written as _millis objects that the message adapter reads back.
        val rawMessageAdapter: JsonAdapter<Map<String, Any>> = moshiWithAdapters
                .adapter(Types.newParameterizedType(
                        Map::class.java,
                        String::class.java,
                        Any::class.java
                ))

        return try {
            // requireNotNull turns a null parse result into an IllegalArgumentException, which the
            // catch below wraps like any other parse error.
            requireNotNull(adapter.fromJson(rawMessageAdapter.toJson(data)))
        }
        catch (e: Exception) {
            throw IrregularMessageInvalidException("Error parsing irregular message", e)
        }
    }

    inner class DateTimeAdapter : JsonAdapter<DateTime>() {
        @FromJson
        override fun fromJson(reader: JsonReader): DateTime {
            // If the object has no _millis field, millis stays 0 and the result is the epoch
            // instant.
            var millis = 0L

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "_millis" -> millis = reader.nextLong()
                }
            }
            reader.endObject()

            // A DateTime built from millis alone uses the default time zone.
            return DateTime(millis)
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: DateTime?) {
            // A null value is written as JSON null instead of an object.
            if (value == null) {
                writer.nullValue()
            }
            else {
                writer.beginObject()
                writer.name("_millis").value(value.millis)
                writer.endObject()
            }
        }
    }

    inner class FirestoreTimestampAdapter : JsonAdapter<Timestamp>() {
        @FromJson
        override fun fromJson(reader: JsonReader): Timestamp {
            var millis = 0L

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "_millis" -> millis = reader.nextLong()
                }
            }
            // For example, 1500 ms gives 1 second and 500000000 nanoseconds.
            reader.endObject()

            // Split milliseconds into whole seconds and the remaining nanoseconds
            return Timestamp(millis / 1000, ((millis % 1000) * 1000000).toInt())
        }

        @ToJson
        override fun toJson(writer: JsonWriter, timestamp: Timestamp?) {
            if (timestamp == null) {
                writer.nullValue()
            }
            else {
                writer.beginObject()
                // This is the inverse of fromJson: 1 second and 500000000 nanoseconds give 1500,
                // and any part below a millisecond is dropped.
                writer.name("_millis").value(timestamp.seconds * 1000 + timestamp.nanoseconds / 1000000)
                writer.endObject()
            }
        }
    }
}
