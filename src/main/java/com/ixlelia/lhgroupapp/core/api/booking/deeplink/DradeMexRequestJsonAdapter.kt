/*
 * Converts DradeMexRequest to and from a JSON object with nine keys. It uses one String adapter
 * for the six text fields, one int adapter for the three counts and a list adapter for flights.
 * fromJson keeps a nullable local per field and fills it as keys arrive, in any order. It skips
 * names it does not know and checks for missing fields only after the closing brace. toJson writes
 * all nine keys in a fixed order, so the output key order does not follow the input order.
 */
package com.ixlelia.lhgroupapp.core.api.booking.deeplink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * ```
 * public data class DradeMexRequest(
 *   @param:`Json`(name = "country")
 *   public val country: String,
 *   @param:`Json`(name = "language")
 *   public val language: String,
 *   @param:`Json`(name = "flights")
 *   public val flights: List<DradeMexFlightRequest>,
 *   @param:`Json`(name = "adults")
 *   public val adults: Int,
 *   @param:`Json`(name = "children")
 *   public val children: Int,
 *   @param:`Json`(name = "infants")
 *   public val infants: Int,
 *   @param:`Json`(name = "travelClass")
 *   public val travelClass: String,
 *   @param:`Json`(name = "tripType")
 *   public val tripType: String,
 *   @param:`Json`(name = "bookingProvider")
 *   public val bookingProvider: String,
 * )
 * ```
 */
public class DradeMexRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DradeMexRequest>() {
  /**
   * Indexes 0 to 8 here are the branch numbers in fromJson. Adding a field means adding its name
   * here and a branch with the same index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("country", "language",
      "flights", "adults", "children", "infants", "travelClass", "tripType", "bookingProvider")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "country")

  /**
   * Nested flight objects go through Moshi's adapter for DradeMexFlightRequest, so a flight
   * missing a field fails the whole request.
   */
  private val flightsAdapter: JsonAdapter<List<DradeMexFlightRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DradeMexFlightRequest::class.java),
      emptySet(), "flights")

  /**
   * Counts must read as JSON integers. One adapter, looked up by the primitive int type, serves
   * adults, children and infants.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "adults")

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): DradeMexRequest {
    var country: String? = null
    var language: String? = null
    var flights: List<DradeMexFlightRequest>? = null
    var adults: Int? = null
    var children: Int? = null
    var infants: Int? = null
    var travelClass: String? = null
    var tripType: String? = null
    var bookingProvider: String? = null
    reader.beginObject()
    // Each pass of the loop consumes exactly one name and its value. The loop ends when the object
    // has no more names.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country",
              reader)
        }
        1 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language",
              reader)
        }
        2 -> {
          // An empty array gives an empty list and passes. Only a null value or an absent key
          // fails.
          flights = flightsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flights", "flights",
              reader)
        }
        3 -> {
          // A duplicate key overwrites the earlier value, so {"adults":1,"adults":2} yields adults
          // = 2.
          adults = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adults", "adults", reader)
        }
        4 -> {
          children = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("children", "children",
              reader)
        }
        5 -> {
          infants = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infants", "infants", reader)
        }
        6 -> {
          travelClass = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("travelClass", "travelClass", reader)
        }
        7 -> {
          tripType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripType", "tripType",
              reader)
        }
        8 -> {
          bookingProvider = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("bookingProvider", "bookingProvider", reader)
        }
      }
    }
    reader.endObject()
    // The missing-field checks run in declaration order, so if both country and adults are absent,
    // the error names country.
    return DradeMexRequest(
        country = country ?: throw Util.missingProperty("country", "country", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        flights = flights ?: throw Util.missingProperty("flights", "flights", reader),
        adults = adults ?: throw Util.missingProperty("adults", "adults", reader),
        children = children ?: throw Util.missingProperty("children", "children", reader),
        infants = infants ?: throw Util.missingProperty("infants", "infants", reader),
        travelClass = travelClass ?: throw Util.missingProperty("travelClass", "travelClass", reader),
        tripType = tripType ?: throw Util.missingProperty("tripType", "tripType", reader),
        bookingProvider = bookingProvider ?: throw Util.missingProperty("bookingProvider",
            "bookingProvider", reader)
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: DradeMexRequest?) {
    // A null value is rejected rather than written as JSON null. A caller with a nullable value
    // needs the nullSafe wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("flights")
    // Each flight is written by the DradeMexFlightRequest adapter, as an object nested in an
    // array.
    flightsAdapter.toJson(writer, value_.flights)
    writer.name("adults")
    intAdapter.toJson(writer, value_.adults)
    writer.name("children")
    intAdapter.toJson(writer, value_.children)
    writer.name("infants")
    intAdapter.toJson(writer, value_.infants)
    writer.name("travelClass")
    stringAdapter.toJson(writer, value_.travelClass)
    writer.name("tripType")
    stringAdapter.toJson(writer, value_.tripType)
    writer.name("bookingProvider")
    stringAdapter.toJson(writer, value_.bookingProvider)
    writer.endObject()
  }

  /**
   * The capacity is only a sizing hint for the builder; the returned text is the same whatever it
   * is.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DradeMexRequest").append(')') }
}
