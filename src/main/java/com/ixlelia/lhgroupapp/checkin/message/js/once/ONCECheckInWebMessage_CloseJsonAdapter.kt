/*
 * Converts the Close message to and from a JSON object carrying a single closingType value.
 * Conversion of that value is delegated to the adapter Moshi supplies for the ClosingType enum,
 * which is imported under the alias ONCEClosingType. Reading and writing use the same key name.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.ixlelia.lhgroupapp.checkin.data.once.message.ONCECheckInWebMessage
import com.ixlelia.lhgroupapp.checkin.data.once.message.ONCECheckInWebMessage.Close
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.enums.ClosingType as ONCEClosingType

class ONCECheckInWebMessage_CloseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Close>() {
  private val options: JsonReader.Options = JsonReader.Options.of("closingType")

  /**
   * Resolved once when this adapter is constructed and reused for every read and write.
   */
  private val closingTypeAdapter: JsonAdapter<ONCEClosingType> = moshi.adapter(ONCEClosingType::class.java,
      emptySet(), "closingType")

  override fun fromJson(reader: JsonReader): Close {
    var closingType: ONCEClosingType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws unexpectedNull at once, naming closingType and the reader's path,
          // whereas an absent key leaves the local null until the constructor call.
          closingType = closingTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closingType"
              , "closingType", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key check runs only after endObject, so a Close is built only from a fully
    // consumed object.
    return Close(
        closingType = closingType ?: throw Util.missingProperty("closingType", "closingType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Close?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("closingType")
    closingTypeAdapter.toJson(writer, value.closingType)
    writer.endObject()
  }

  /**
   * Capacity 49 is 21 characters of prefix, 27 of type name and 1 parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ONCECheckInWebMessage.Close").append(')')
    }
}
