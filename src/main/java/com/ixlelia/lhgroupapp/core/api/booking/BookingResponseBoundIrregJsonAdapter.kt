/*
 * Converts BookingResponseBoundIrreg to and from JSON with Moshi's streaming reader and writer.
 * fromJson walks the object once, matches each key against the options table by index and passes
 * its value to one shared Boolean adapter. toJson writes the three keys in a fixed order. The
 * order of options must stay in step with the when branches, because selectName returns a position
 * in that list.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BookingResponseBoundIrregJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingResponseBoundIrreg>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "offerSelfServiceCheckin",
      "goodForTrain",
      "offerServiceCenter",
  )

  /**
   * Looked up once and shared by all three fields; the last argument only names the field in error
   * messages.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
      Boolean::class.javaPrimitiveType!!,
      emptySet(),
      "offerSelfServiceCheckin",
  )

  override fun fromJson(reader: JsonReader): BookingResponseBoundIrreg {
    // Null here means the key has not been seen yet, so a null after the loop means the key was
    // absent.
    var offerSelfServiceCheckin: Boolean? = null
    var goodForTrain: Boolean? = null
    var offerServiceCenter: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          offerSelfServiceCheckin = booleanAdapter.fromJson(reader)
          if (offerSelfServiceCheckin == null) {
            throw Util.unexpectedNull("offerSelfServiceCheckin", "offerSelfServiceCheckin", reader)
          }
        }
        1 -> {
          goodForTrain = booleanAdapter.fromJson(reader)
          if (goodForTrain == null) {
            throw Util.unexpectedNull("goodForTrain", "goodForTrain", reader)
          }
        }
        2 -> {
          offerServiceCenter = booleanAdapter.fromJson(reader)
          if (offerServiceCenter == null) {
            throw Util.unexpectedNull("offerServiceCenter", "offerServiceCenter", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched key and its whole value, nested content included, are discarded, so
          // unknown fields do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats, the last value read wins. If any key is missing, missingProperty is
    // thrown, for example {"goodForTrain":true} fails on offerSelfServiceCheckin first.
    return BookingResponseBoundIrreg(
        offerSelfServiceCheckin = offerSelfServiceCheckin ?: throw
            Util.missingProperty("offerSelfServiceCheckin", "offerSelfServiceCheckin", reader),
        goodForTrain = goodForTrain ?: throw Util.missingProperty("goodForTrain", "goodForTrain", reader),
        offerServiceCenter = offerServiceCenter ?: throw
            Util.missingProperty("offerServiceCenter", "offerServiceCenter", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BookingResponseBoundIrreg?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as the options table.
    writer.beginObject()
    writer.name("offerSelfServiceCheckin")
    booleanAdapter.toJson(writer, value_.offerSelfServiceCheckin)
    writer.name("goodForTrain")
    booleanAdapter.toJson(writer, value_.goodForTrain)
    writer.name("offerServiceCenter")
    booleanAdapter.toJson(writer, value_.offerServiceCenter)
    writer.endObject()
  }

  /**
   * Capacity 47 equals the built string's length (21 + 25 + 1 characters), so the builder never
   * grows.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BookingResponseBoundIrreg").append(')')
  }
}
