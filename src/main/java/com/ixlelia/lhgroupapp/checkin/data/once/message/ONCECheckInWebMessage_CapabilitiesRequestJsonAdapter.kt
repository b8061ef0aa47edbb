/*
 * Reads and writes a CapabilitiesRequest message as a JSON object that carries no fields of its
 * own. Parsing walks every key and discards it, so any object, including {}, yields a fresh empty
 * request, and writing always emits {}.
 */
package com.ixlelia.lhgroupapp.checkin.data.once.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [ONCECheckInWebMessage.CapabilitiesRequest].
 *
 * This adapter handles the serialization of capability request messages for ONCECheckIn.
 */
internal class ONCECheckInWebMessage_CapabilitiesRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ONCECheckInWebMessage.CapabilitiesRequest>() {

    /**
     * With no names registered, selectName returns -1 for every key in the object.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.CapabilitiesRequest {
        reader.beginObject()
        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value or the reader would be out of step with the object.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> Unit
            }
        }
        reader.endObject()
        return ONCECheckInWebMessage.CapabilitiesRequest(
        )
    }

    override fun toJson(writer: JsonWriter, value: ONCECheckInWebMessage.CapabilitiesRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String {
        val originalToString = "GeneratedJsonAdapter(${"ONCECheckInWebMessage.CapabilitiesRequest"})"
        return originalToString
    }
}
