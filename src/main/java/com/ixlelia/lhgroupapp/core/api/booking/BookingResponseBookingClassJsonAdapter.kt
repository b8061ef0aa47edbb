/*
 * Reads and writes BookingResponseBookingClass as a JSON object with two required string members,
 * code and name, through a single string adapter from Moshi. fromJson accepts the keys in any
 * order and skips unknown ones. It throws if either key is absent or explicitly null. toJson
 * writes code and then name.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingResponseBookingClassJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookingResponseBookingClass>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * The capacity 49 is the exact length of GeneratedJsonAdapter(BookingResponseBookingClass): 21 +
   * 27 + 1 characters.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("BookingResponseBookingClass").append(')')
  }

  override fun fromJson(reader: JsonReader): BookingResponseBookingClass {
    var code: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The string adapter returns null for a JSON null, so the elvis turns {"code":null} into
        // an error naming the property. That error is separate from the missing-key error raised
        // after the loop.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingResponseBookingClass(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BookingResponseBookingClass?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
