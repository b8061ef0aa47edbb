/*
 * Converts between a JSON object and a HelpCenterRequestBody, which holds a list of string codes
 * and a BookingIdentification. The BookingIdentification conversion is the adapter Moshi supplies
 * for that class. Both keys are required and may not be null. Because neither can be defaulted,
 * the public constructor is called directly, with no bitmask or reflection. Unknown keys are
 * skipped while reading, and toJson writes both keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// Written by hand in the style of Moshi's code generator (the class carries @JsonClass(generateAdapter = true),
// so Moshi looks this adapter up by name).
class HelpCenterRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("codes", "bookingIdentification")

  /**
   * Types.newParameterizedType gives List<String>, so each element is read as a string.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "codes")

  private val bookingIdentificationAdapter: JsonAdapter<BookingIdentification> = moshi.adapter(BookingIdentification::class.java, emptySet(), "bookingIdentification")

  override fun fromJson(reader: JsonReader): HelpCenterRequestBody {
    var codes: List<String>? = null
    var bookingIdentification: BookingIdentification? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          codes = listOfStringAdapter.fromJson(reader)
          // A JSON null for codes fails at once and names the key, whereas an absent key fails
          // only after endObject.
          if (codes == null) {
            throw Util.unexpectedNull("codes", "codes", reader)
          }
        }
        1 -> {
          bookingIdentification = bookingIdentificationAdapter.fromJson(reader)
          // The same rule as for codes: an explicit null fails here, an absent key at the
          // constructor call.
          if (bookingIdentification == null) {
            throw Util.unexpectedNull("bookingIdentification", "bookingIdentification", reader)
          }
        }
      }
    }
    reader.endObject()
    // This runs only after the whole object is read, so if a key appears twice, its last value is
    // the one used.
    return HelpCenterRequestBody(
        codes = codes ?: throw Util.missingProperty("codes", "codes", reader),
        bookingIdentification = bookingIdentification ?: throw Util.missingProperty("bookingIdentification", "bookingIdentification", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HelpCenterRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The null check above means value_ is non-null here, and the two properties are non-null by
    // the class's types.
    writer.beginObject()
    writer.name("codes")
    listOfStringAdapter.toJson(writer, value_.codes)
    writer.name("bookingIdentification")
    bookingIdentificationAdapter.toJson(writer, value_.bookingIdentification)
    writer.endObject()
  }

  /**
   * 43 is the built string's length: 21 for the prefix, 21 for the class name and 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("HelpCenterRequestBody").append(')')
    }
}
