/*
 * Maps a Close message to and from a JSON object holding one required closingType value, decoded
 * by the ClosingType adapter that Moshi supplies at construction. Unknown keys are skipped, and a
 * null or absent closingType raises an error. Writing always emits the single closingType key.
 */
package com.ixlelia.lhgroupapp.checkin.data.once.message

import app.enums.ClosingType
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ONCECheckInWebMessage_CloseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ONCECheckInWebMessage.Close>() {

    private val options: JsonReader.Options = JsonReader.Options.of("closingType")

    private val closingTypeAdapter: JsonAdapter<ClosingType> =
        moshi.adapter(ClosingType::class.java, emptySet(), "closingType")

    override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.Close {
        var closingType: ClosingType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // JSON null here fails at once with unexpectedNull instead of waiting for the
                    // missing-property check after the loop, and a repeated key keeps the last
                    // value.
                    closingType = closingTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("closingType", "closingType", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ONCECheckInWebMessage.Close(
            closingType = closingType ?: throw Util.missingProperty("closingType", "closingType", reader),
        )
    }

    /**
     * Passing null throws, so callers who may hold a null Close must use nullSafe() on this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: ONCECheckInWebMessage.Close?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("closingType")
        closingTypeAdapter.toJson(writer, value.closingType)
        writer.endObject()
    }

    override fun toString(): String {
        val originalToString = "GeneratedJsonAdapter(${"ONCECheckInWebMessage.Close"})"
        return originalToString
    }
}
