/*
 * Maps CapabilitiesResponse to and from a JSON object whose single key, listOfCapabilities, holds
 * a string array that is stored on the Kotlin side as capabilities. fromJson scans the object and
 * hands the array to the list adapter, then builds the response only after the object is closed.
 * toJson writes the same key back through the same list adapter, so both directions share one wire
 * name.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.ixlelia.lhgroupapp.checkin.data.once.message.ONCECheckInWebMessage
import com.ixlelia.lhgroupapp.checkin.data.once.message.ONCECheckInWebMessage.CapabilitiesResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ONCECheckInWebMessage_CapabilitiesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CapabilitiesResponse>() {
  /**
   * Index 0 in the when below corresponds to this one name; any other key yields -1 and is
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("listOfCapabilities")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "capabilities")

  override fun fromJson(reader: JsonReader): CapabilitiesResponse {
    var listOfCapabilities: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here, while an absent key is caught later by
          // missingProperty; if the key repeats, the last array read wins.
          listOfCapabilities = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("capabilities", "listOfCapabilities", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CapabilitiesResponse(
        capabilities = listOfCapabilities ?: throw Util.missingProperty("capabilities",
        "listOfCapabilities", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CapabilitiesResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listOfCapabilities")
    listOfStringAdapter.toJson(writer, value.capabilities)
    writer.endObject()
  }

  /**
   * Capacity 64 is 21 characters of prefix, 42 of type name and 1 parenthesis.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("ONCECheckInWebMessage.CapabilitiesResponse").append(')')
    }
}
