/*
 * Converts LXElteRexRequest to and from a JSON object that has one required string field,
 * transactionId. fromJson looks up names in a prebuilt options table, skips unknown keys, and
 * fails when the id is null or absent. toJson rejects a null request and writes the single field.
 */
package com.ixlelia.lhgroupapp.core.api.booking.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LXElteRexRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LXElteRexRequest>() {
    private val options = JsonReader.Options.of("transactionId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "transactionId")

    override fun fromJson(reader: JsonReader): LXElteRexRequest {
        reader.beginObject()
        var transactionId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is transactionId. An explicit JSON null fails here at once, while an
                // absent key fails only after the object has been closed.
                0 -> transactionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId", "transactionId", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
                else -> {}
            }
        }
        reader.endObject()

        return LXElteRexRequest(
            transactionId = transactionId
                ?: throw Util.missingProperty("transactionId", "transactionId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LXElteRexRequest?) {
        // A null request is rejected instead of being written as JSON null, and wrapping the
        // adapter with nullSafe() is the way to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactionId"); stringAdapter.toJson(writer, value.transactionId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LXElteRexRequest)"
}
