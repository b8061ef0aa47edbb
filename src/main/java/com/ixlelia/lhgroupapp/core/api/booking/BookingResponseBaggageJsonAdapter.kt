/*
 * Converts between JSON objects and BookingResponseBaggage using Moshi's streaming reader and
 * writer. Property names are matched through a prebuilt options table, and its order fixes the
 * indexes that fromJson switches on. Two adapters taken from the Moshi instance at construction
 * handle the required id and the six nullable text members. fromJson collects values into locals
 * and builds the object only after the closing brace, so id must be present and non-null. toJson
 * writes the same seven names in table order.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingResponseBaggageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookingResponseBaggage>() {
  /**
   * The indexes 0 to 6 that selectName returns follow this order, so adding or moving a name means
   * changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "legStatus", "currentStatus", "currentFlightNumber", "currentDestinationAirport",
      "weight", "unitQualifier")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "legStatus")

  /**
   * The capacity 44 is exactly the length of GeneratedJsonAdapter(BookingResponseBaggage): 21 + 22
   * + 1 characters.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BookingResponseBaggage").append(')')
  }

  override fun fromJson(reader: JsonReader): BookingResponseBaggage {
    var id: String? = null
    var legStatus: String? = null
    var currentStatus: String? = null
    var currentFlightNumber: String? = null
    var currentDestinationAirport: String? = null
    var weight: String? = null
    var unitQualifier: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A duplicate key overwrites the earlier value. For {"id":"B1","weight":"23","x":1} the
        // names map to 0, 5 and -1, which gives id B1, weight "23" and every other member null.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> legStatus = nullableStringAdapter.fromJson(reader)
        2 -> currentStatus = nullableStringAdapter.fromJson(reader)
        3 -> currentFlightNumber = nullableStringAdapter.fromJson(reader)
        4 -> currentDestinationAirport = nullableStringAdapter.fromJson(reader)
        5 -> weight = nullableStringAdapter.fromJson(reader)
        6 -> unitQualifier = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent id fails here, while an explicit null id has already failed inside the loop.
    return BookingResponseBaggage(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        legStatus = legStatus,
        currentStatus = currentStatus,
        currentFlightNumber = currentFlightNumber,
        currentDestinationAirport = currentDestinationAirport,
        weight = weight,
        unitQualifier = unitQualifier
    )
  }

  override fun toJson(writer: JsonWriter, value: BookingResponseBaggage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("legStatus")
    nullableStringAdapter.toJson(writer, value.legStatus)
    writer.name("currentStatus")
    nullableStringAdapter.toJson(writer, value.currentStatus)
    writer.name("currentFlightNumber")
    nullableStringAdapter.toJson(writer, value.currentFlightNumber)
    writer.name("currentDestinationAirport")
    nullableStringAdapter.toJson(writer, value.currentDestinationAirport)
    writer.name("weight")
    nullableStringAdapter.toJson(writer, value.weight)
    writer.name("unitQualifier")
    nullableStringAdapter.toJson(writer, value.unitQualifier)
    writer.endObject()
  }
}
