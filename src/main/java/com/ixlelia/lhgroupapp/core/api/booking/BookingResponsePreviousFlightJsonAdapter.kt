/*
 * Reads and writes BookingResponsePreviousFlight JSON with Moshi. All three fields are required
 * strings handled by one shared adapter. A key present with null fails while reading, and a
 * missing key fails when the object is built.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookingResponsePreviousFlightJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingResponsePreviousFlight>() {
  /**
   * selectName returns these positions as 0, 1 and 2, so this order must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("operatingAirline",
      "operatingNumber", "date")

  /**
   * All three fields use this adapter; their non-null rule comes from the throw checks in
   * fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "operatingAirline")

  override fun fromJson(reader: JsonReader): BookingResponsePreviousFlight {
    var operatingAirline: String? = null
    var operatingNumber: String? = null
    var date: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate key overwrites the earlier value, and an explicit null throws right
        // away.
        0 -> operatingAirline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operatingAirline",
            "operatingAirline", reader)
        1 -> operatingNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operatingNumber",
            "operatingNumber", reader)
        2 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped too, so that the next pass starts at a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing fields are checked in argument order, so an empty object reports
    // operatingAirline first.
    return BookingResponsePreviousFlight(
        operatingAirline = operatingAirline ?: throw Util.missingProperty("operatingAirline",
            "operatingAirline", reader),
        operatingNumber = operatingNumber ?: throw Util.missingProperty("operatingNumber",
            "operatingNumber", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader))
  }

  override fun toJson(writer: JsonWriter, value_: BookingResponsePreviousFlight?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in the same order as the options list.
    writer.beginObject()
    writer.name("operatingAirline")
    stringAdapter.toJson(writer, value_.operatingAirline)
    writer.name("operatingNumber")
    stringAdapter.toJson(writer, value_.operatingNumber)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.endObject()
  }

  /**
   * The capacity of 51 is 21 characters for "GeneratedJsonAdapter(", 29 for the class name and 1
   * for the parenthesis.
   */
  override fun toString(): String = StringBuilder(51)
      .append("GeneratedJsonAdapter(").append("BookingResponsePreviousFlight").append(')')
      .toString()
}
