/*
 * Converts PageChanged to and from a JSON object whose single key, trackingScreenName, maps to the
 * screenName property. Unknown keys are skipped while reading, and a null or missing value throws
 * a Moshi data exception.
 */
package com.ixlelia.lhgroupapp.common.webViews.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefXWebMessage_PageChangedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefXWebMessage.PageChanged>() {

    private val options: JsonReader.Options = JsonReader.Options.of("trackingScreenName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "screenName")

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(")
            append("RefXWebMessage.PageChanged")
            append(')')
        }

    override fun fromJson(reader: JsonReader): RefXWebMessage.PageChanged {
        var screenName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is trackingScreenName; -1 covers every other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> screenName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("screenName", "trackingScreenName", reader)
            }
        }
        reader.endObject()
        // Reaching here without the key set throws, even when the object was otherwise well
        // formed, for example an empty {}.
        return RefXWebMessage.PageChanged(
            screenName = screenName ?: throw Util.missingProperty("screenName", "trackingScreenName", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RefXWebMessage.PageChanged?) {
        // Null input throws; wrap with nullSafe to emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trackingScreenName")
        stringAdapter.toJson(writer, value.screenName)
        writer.endObject()
    }
}
