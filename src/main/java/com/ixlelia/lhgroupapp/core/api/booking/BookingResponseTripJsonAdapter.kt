/*
 * Maps BookingResponseTrip to and from JSON with four adapters obtained from Moshi, one per field
 * type, including a list of BookingResponseBound. fromJson collects values into nullable locals
 * and builds the trip once the object ends. pnr, isGroupBooking and bounds are required, while
 * pnrCreationDate is optional. toJson writes every field, including pnr in clear text, which the
 * data class's toString masks outside debug mode.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * ```kotlin
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
public class BookingResponseTripJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingResponseTrip>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pnr", "pnrCreationDate",
      "isGroupBooking", "bounds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pnr")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pnrCreationDate")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isGroupBooking")

  /**
   * Types.newParameterizedType builds the List<BookingResponseBound> type so that Moshi returns a
   * list adapter that knows its element type.
   */
  private val listOfBookingResponseBoundAdapter:
      JsonAdapter<List<BookingResponseBound>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookingResponseBound::class.java),
      emptySet(), "bounds")

  public override fun fromJson(reader: JsonReader): BookingResponseTrip {
    var pnr: String? = null
    var pnrCreationDate: String? = null
    // A Boolean? local lets the code tell a missing isGroupBooking apart from a value of false.
    var isGroupBooking: Boolean? = null
    var bounds: List<BookingResponseBound>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null pnr throws unexpectedNull right here, and the message names both the
        // Kotlin property and the JSON key.
        0 -> pnr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pnr", "pnr", reader)
        1 -> pnrCreationDate = nullableStringAdapter.fromJson(reader)
        2 -> isGroupBooking = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGroupBooking", "isGroupBooking", reader)
        // An empty array is accepted and gives an empty bounds list. Only null or a missing key
        // fails.
        3 -> bounds = listOfBookingResponseBoundAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bounds", "bounds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are detected only here. For example, {"pnr":"X","isGroupBooking":true}
    // is read in full and then fails because bounds is missing.
    return BookingResponseTrip(
        pnr = pnr ?: throw Util.missingProperty("pnr", "pnr", reader),
        pnrCreationDate = pnrCreationDate,
        isGroupBooking = isGroupBooking ?: throw Util.missingProperty("isGroupBooking", "isGroupBooking", reader),
        bounds = bounds ?: throw Util.missingProperty("bounds", "bounds", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingResponseTrip?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pnr")
    stringAdapter.toJson(writer, value_.pnr)
    writer.name("pnrCreationDate")
    nullableStringAdapter.toJson(writer, value_.pnrCreationDate)
    writer.name("isGroupBooking")
    booleanAdapter.toJson(writer, value_.isGroupBooking)
    writer.name("bounds")
    listOfBookingResponseBoundAdapter.toJson(writer, value_.bounds)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BookingResponseTrip").append(')') }
}
