/*
 * Reads and writes a BookingResponseAirline as a one-key JSON object; fromJson holds the code in a
 * local until endObject and then builds the airline, and toJson writes the code back under
 * "iataCode".
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter of [BookingResponseAirline] in the style of Moshi's generated adapters: unknown names are skipped,
 * a required property that is absent or null fails the read.
 */
public class BookingResponseAirlineJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingResponseAirline>() {
  private val options: JsonReader.Options = JsonReader.Options.of("iataCode")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "iataCode")

  /**
   * Capacity 44 is the exact length: 21 characters of prefix, 22 of the class name and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BookingResponseAirline").append(')') }

  public override fun fromJson(reader: JsonReader): BookingResponseAirline {
    var iataCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"iataCode": null} throws unexpectedNull here; an absent key is only caught after the
        // loop.
        0 -> iataCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iataCode", "iataCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips a nested object or array under an unknown name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"iataCode":"LH","name":"x"} skips name and yields iataCode "LH", while {} throws
    // missingProperty.
    return BookingResponseAirline(
        iataCode = iataCode ?: throw Util.missingProperty("iataCode", "iataCode", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingResponseAirline?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iataCode")
    stringAdapter.toJson(writer, value_.iataCode)
    writer.endObject()
  }
}
