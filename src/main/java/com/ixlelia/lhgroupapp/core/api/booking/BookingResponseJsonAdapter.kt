/*
 * Converts a BookingResponse to and from a JSON object with the keys trips and errors, handing
 * each list to an adapter taken from the Moshi instance at construction. Reading gathers the
 * values in whatever order the keys arrive and builds the object only after the object ends.
 * Writing always emits both keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter of [BookingResponse] in the style of Moshi's generated adapters: unknown names are skipped,
 * a required property that is absent or null fails the read.
 */
public class BookingResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingResponse>() {
  /**
   * selectName returns a position in this list: 0 means trips and 1 means errors. The order must
   * match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("trips", "errors")

  private val listOfBookingResponseTripAdapter: JsonAdapter<List<BookingResponseTrip>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BookingResponseTrip::class.java), emptySet(), "trips")

  private val nullableListOfBookingResponseErrorAdapter: JsonAdapter<List<BookingResponseError>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BookingResponseError::class.java), emptySet(), "errors")

  /**
   * 37 is the exact length of the built text: 21 for GeneratedJsonAdapter(, 15 for BookingResponse
   * and 1 for the closing bracket.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BookingResponse").append(')') }

  public override fun fromJson(reader: JsonReader): BookingResponse {
    var trips: List<BookingResponseTrip>? = null
    var errors: List<BookingResponseError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // trips fails here when its value is JSON null, and below when the key never appears.
        // errors accepts either a null value or a missing key.
        0 -> trips = listOfBookingResponseTripAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trips", "trips", reader)
        1 -> errors = nullableListOfBookingResponseErrorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingResponse(
        trips = trips ?: throw Util.missingProperty("trips", "trips", reader),
        errors = errors,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trips")
    listOfBookingResponseTripAdapter.toJson(writer, value_.trips)
    // errors may be null here. The writer's serializeNulls setting decides whether the key is
    // written as null or dropped.
    writer.name("errors")
    nullableListOfBookingResponseErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
