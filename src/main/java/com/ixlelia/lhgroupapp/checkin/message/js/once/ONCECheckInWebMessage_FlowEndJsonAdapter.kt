/*
 * Converts ONCECheckInWebMessage.FlowEnd to and from a JSON object that holds a single required
 * passengers array. The list adapter is built once from a parameterized List of ONCEPassenger, so
 * each element goes through the adapter Moshi supplies for ONCEPassenger. fromJson and toJson both
 * use it.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.ixlelia.lhgroupapp.checkin.data.once.message.ONCECheckInWebMessage
import com.ixlelia.lhgroupapp.checkin.data.once.message.ONCEPassenger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ONCECheckInWebMessage_FlowEndJsonAdapter(moshi: Moshi) :
    JsonAdapter<ONCECheckInWebMessage.FlowEnd>() {
  private val options: JsonReader.Options = JsonReader.Options.of("passengers")

  /**
   * Types.newParameterizedType keeps the element type, which a lookup by the plain List class
   * would lose.
   */
  private val passengersAdapter: JsonAdapter<List<ONCEPassenger>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ONCEPassenger::class.java),
      emptySet(), "passengers")

  /**
   * 51 is 21 characters for the prefix, 29 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ONCECheckInWebMessage.FlowEnd").append(')')
  }

  public override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.FlowEnd {
    var passengers: List<ONCEPassenger>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and gives an empty list; only an explicit null fails here.
        0 -> passengers = passengersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passengers",
            "passengers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no passengers key appeared, missingProperty is thrown here.
    return ONCECheckInWebMessage.FlowEnd(
        passengers = passengers ?: throw Util.missingProperty("passengers", "passengers", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ONCECheckInWebMessage.FlowEnd?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passengers")
    passengersAdapter.toJson(writer, value_.passengers)
    writer.endObject()
  }
}
