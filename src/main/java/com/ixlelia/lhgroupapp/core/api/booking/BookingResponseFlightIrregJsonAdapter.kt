/*
 * Reads and writes a BookingResponseFlightIrreg, whose two keys are both optional: fromJson never
 * throws for a missing or null key, so {} gives an irregularity with linkId and status both null.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter of [BookingResponseFlightIrreg] in the style of Moshi's generated adapters: unknown names are skipped,
 * a required property that is absent or null fails the read.
 */
public class BookingResponseFlightIrregJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingResponseFlightIrreg>() {
  private val options: JsonReader.Options = JsonReader.Options.of("linkId", "status")

  /**
   * Boxed Integer so that null is possible; a present linkId must still be a whole number in Int
   * range, so 1.5 or 3000000000 fails the read.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "linkId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

  /**
   * Capacity 48 is the exact length: 21 characters of prefix, 26 of the class name and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("BookingResponseFlightIrreg").append(')') }

  public override fun fromJson(reader: JsonReader): BookingResponseFlightIrreg {
    var linkId: Int? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> linkId = nullableIntAdapter.fromJson(reader)
        1 -> status = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Nothing is checked after endObject here, since neither property is required.
    reader.endObject()
    return BookingResponseFlightIrreg(
        linkId = linkId,
        status = status,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingResponseFlightIrreg?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written; a null value reaches the output only if the writer serializes
    // nulls.
    writer.beginObject()
    writer.name("linkId")
    nullableIntAdapter.toJson(writer, value_.linkId)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
