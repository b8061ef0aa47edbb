/*
 * Reads and writes BasketChanged as a JSON object whose one key, cartEmpty, maps to isEmpty.
 * fromJson loops over the object's names, skipping keys it does not know, and builds the message
 * only after endObject. toJson writes the same key back. A null or absent cartEmpty raises a Moshi
 * data exception that names both the Kotlin property and the JSON key.
 */
package com.ixlelia.lhgroupapp.common.webViews.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefXWebMessage_BasketChangedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefXWebMessage.BasketChanged>() {

    private val options: JsonReader.Options = JsonReader.Options.of("cartEmpty")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isEmpty")

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(")
            append("RefXWebMessage.BasketChanged")
            append(')')
        }

    override fun fromJson(reader: JsonReader): RefXWebMessage.BasketChanged {
        var isEmpty: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index into options, so 0 means cartEmpty and -1 means any other
            // key, whose name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> isEmpty = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isEmpty", "cartEmpty", reader)
            }
        }
        reader.endObject()
        // A repeated cartEmpty key is accepted, and the last value wins because the loop
        // overwrites isEmpty.
        return RefXWebMessage.BasketChanged(
            isEmpty = isEmpty ?: throw Util.missingProperty("isEmpty", "cartEmpty", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RefXWebMessage.BasketChanged?) {
        // Null is rejected instead of being written as JSON null; callers that need it wrap the
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cartEmpty")
        booleanAdapter.toJson(writer, value.isEmpty)
        writer.endObject()
    }
}
