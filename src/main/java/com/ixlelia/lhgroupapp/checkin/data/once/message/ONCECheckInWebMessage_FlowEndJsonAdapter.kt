/*
 * Converts ONCECheckInWebMessage.FlowEnd values to and from a JSON object whose one known key is
 * "passengers". Reading walks the object's keys in any order and passes the passengers array to a
 * list adapter obtained from the Moshi instance, which reads each element as an ONCEPassenger.
 * FlowEnd is built only after the object is closed. Writing emits the same key through the same
 * list adapter, so both directions share one element format.
 */
package com.ixlelia.lhgroupapp.checkin.data.once.message

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [ONCECheckInWebMessage_FlowEndJsonAdapter] is a Moshi adapter for [ONCECheckInWebMessage.FlowEnd] messages
 */
class ONCECheckInWebMessage_FlowEndJsonAdapter(moshi: Moshi) :
    JsonAdapter<ONCECheckInWebMessage.FlowEnd>() {

    /**
     * Json String Options
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("passengers")

    /**
     * Passengers list Adapter
     */
    private val passengersAdapter: JsonAdapter<List<ONCEPassenger>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ONCEPassenger::class.java
            ),
            emptySet(),
            "passengers"
        )

    /**
     * Method to deserialize the JSON and return a FlowEnd object
     */
    override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.FlowEnd {
        // Stays null until the key is seen. A repeated key overwrites the earlier list, and an
        // absent key is reported only after the whole object has been read.
        var passengers: List<ONCEPassenger>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here becomes a JsonDataException naming the field, because
                    // FlowEnd needs a non-null list.
                    passengers = passengersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "passengers",
                        "passengers",
                        reader
                    )
                }
                -1 -> {
                    // Unknown keys are dropped, so {"passengers":[],"extra":{}} reads as if
                    // "extra" were absent. Skipping both the name and its whole value, nested or
                    // not, keeps the loop aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ONCECheckInWebMessage.FlowEnd(
            passengers = passengers ?: throw Util.missingProperty(
                "passengers",
                "passengers",
                reader
            )
        )
    }

    /**
     * Method to serialize to JSON from a FlowEnd object
     */
    override fun toJson(
        writer: JsonWriter,
        value: ONCECheckInWebMessage.FlowEnd?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passengers")
        passengersAdapter.toJson(writer, value.passengers)
        writer.endObject()
    }

    /**
     * The capacity 51 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 29
     * for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ONCECheckInWebMessage.FlowEnd").append(')')
    }
}
