/*
 * Reads and writes the capabilities request as a JSON object with no properties of its own.
 * fromJson consumes whatever object arrives and returns a fresh CapabilitiesRequest, and toJson
 * always emits an empty object.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.ixlelia.lhgroupapp.checkin.data.once.message.ONCECheckInWebMessage
import com.ixlelia.lhgroupapp.checkin.data.once.message.ONCECheckInWebMessage.CapabilitiesRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ONCECheckInWebMessage_CapabilitiesRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CapabilitiesRequest>() {
  /**
   * With no names registered, selectName returns -1 for every key, so each one falls into the skip
   * branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): CapabilitiesRequest {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CapabilitiesRequest()
  }

  override fun toJson(writer: JsonWriter, value: CapabilitiesRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  /**
   * The capacity 63 equals the label's length: 21 characters of prefix, 41 of type name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("ONCECheckInWebMessage.CapabilitiesRequest").append(')')
    }
}
