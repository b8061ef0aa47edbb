/*
 * Maps BookingIdentification to a JSON object whose keys differ from the property names: pnr
 * travels as pnrNumber and lastName as passengerLastName. Both values are required strings, read
 * and written by one shared string adapter. fromJson fails on a null value or a missing key, and
 * toJson emits both keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Written by hand in the style of Moshi's code generator (the class carries @JsonClass(generateAdapter = true),
// so Moshi looks this adapter up by name).
class BookingIdentificationJsonAdapter(moshi: Moshi) : JsonAdapter<BookingIdentification>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pnrNumber", "passengerLastName")

  /**
   * The trailing "pnr" only labels the adapter request. The same adapter also reads and writes
   * lastName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pnr")

  override fun fromJson(reader: JsonReader): BookingIdentification {
    var pnr: String? = null
    var lastName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          pnr = stringAdapter.fromJson(reader)
          if (pnr == null) {
            // Errors name both the Kotlin property and the JSON key, for example pnr and
            // pnrNumber, so the message points at the key the input actually used.
            throw Util.unexpectedNull("pnr", "pnrNumber", reader)
          }
        }
        1 -> {
          lastName = stringAdapter.fromJson(reader)
          if (lastName == null) {
            throw Util.unexpectedNull("lastName", "passengerLastName", reader)
          }
        }
      }
    }
    reader.endObject()
    return BookingIdentification(
        pnr = pnr ?: throw Util.missingProperty("pnr", "pnrNumber", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "passengerLastName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BookingIdentification?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pnrNumber")
    stringAdapter.toJson(writer, value_.pnr)
    writer.name("passengerLastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.endObject()
  }

  /**
   * 43 is 21 for GeneratedJsonAdapter(, plus 21 for BookingIdentification, plus 1 for the bracket.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BookingIdentification").append(')')
    }
}
