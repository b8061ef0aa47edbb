/*
 * Converts an ExpirationAcknowledgement to and from a JSON object with the keys documentId and
 * eventTime. It reuses UUID and Long adapters taken from the Moshi instance once, at construction.
 * Reading gathers both values in any order and then requires each of them; writing emits both keys
 * in a fixed order.
 */
package com.ixlelia.lhgroupapp.travelDocuments.expiration.acknowledge

import java.util.UUID

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExpirationAcknowledgementJsonAdapter(moshi: Moshi) : JsonAdapter<ExpirationAcknowledgement>() {
    /**
     * Index order matters: selectName returns 0 for documentId and 1 for eventTime, matching the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("documentId", "eventTime")
    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter<UUID>(UUID::class.java, emptySet(), "id")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "eventTime")

    override fun toString(): String {
        return buildString(47) { append("GeneratedJsonAdapter(").append("ExpirationAcknowledgement").append(')') }
    }

    override fun fromJson(reader: JsonReader): ExpirationAcknowledgement {
        reader.beginObject()
        var id: UUID? = null
        var eventTime: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so an object with an extra key
                    // between the two known ones still parses.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null value fails here; if a key repeats, its last value wins.
                0 -> id = this.uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "documentId", reader)
                1 -> eventTime = this.longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventTime", "eventTime", reader)
            }
        }

        reader.endObject()


        // A key that never appeared fails as a missing property, a different error from the
        // explicit-null case above.
        return ExpirationAcknowledgement(id = id ?: throw Util.missingProperty("id", "documentId", reader), eventTime = eventTime
                ?: throw Util.missingProperty("eventTime", "eventTime", reader))
    }

    override fun toJson(writer: JsonWriter, value: ExpirationAcknowledgement?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("documentId")
        this.uuidAdapter.toJson(writer, value.id)

        writer.name("eventTime")
        this.longAdapter.toJson(writer, value.eventTime)

        writer.endObject()
    }
}
