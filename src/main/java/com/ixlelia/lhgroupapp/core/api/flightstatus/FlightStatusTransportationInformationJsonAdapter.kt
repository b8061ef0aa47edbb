/*
 * Converts FlightStatusTransportationInformation to and from a JSON object by streaming through
 * Moshi's reader and writer. Reading matches each key against a fixed option list, hands every
 * value to one shared String adapter, and builds the object only after the closing brace is
 * consumed. Writing always emits all four keys in the same fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FlightStatusTransportationInformationJsonAdapter(moshi: Moshi) :
    JsonAdapter<FlightStatusTransportationInformation>() {
  /**
   * Positions in this list are the indices selectName returns, so the when branches in fromJson
   * must keep the same order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("type", "name", "code", "specialLivery")

  /**
   * One adapter serves all four fields because each is a String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): FlightStatusTransportationInformation {
    reader.beginObject()
    var type: String? = null
    var name: String? = null
    var code: String? = null
    var specialLivery: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> code = stringAdapter.fromJson(reader)
        3 -> specialLivery = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FlightStatusTransportationInformation(
        type = type,
        name = name,
        code = code,
        specialLivery = specialLivery
    )
  }

  /**
   * A null object is rejected here instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: FlightStatusTransportationInformation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("specialLivery")
    stringAdapter.toJson(writer, value_.specialLivery)
    writer.endObject()
  }

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("FlightStatusTransportationInformation")
          .append(')')
    }
}
