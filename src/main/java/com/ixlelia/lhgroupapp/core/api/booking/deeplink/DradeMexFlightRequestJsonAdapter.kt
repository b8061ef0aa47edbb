/*
 * Converts DradeMexFlightRequest to and from a JSON object with the keys origin, destination and
 * departureDate. fromJson reads the object once, matches each key against options and fills one
 * local per field. It builds the object only after endObject, so a missing key is found only at
 * the end. toJson writes the three keys in a fixed order through the one shared String adapter.
 * Both directions reject null, whether it is a JSON null for a field or a null value passed to
 * toJson.
 */
package com.ixlelia.lhgroupapp.core.api.booking.deeplink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * ```
 * public data class DradeMexFlightRequest(
 *   @param:`Json`(name = "origin")
 *   public val origin: String,
 *   @param:`Json`(name = "destination")
 *   public val destination: String,
 *   @param:`Json`(name = "departureDate")
 *   public val departureDate: String,
 * )
 * ```
 */
public class DradeMexFlightRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DradeMexFlightRequest>() {
  /**
   * selectName returns the index of the matched name in this list, or -1 for any other name, so
   * the order here must match the 0, 1 and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("origin",
      "destination", "departureDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "origin")

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): DradeMexFlightRequest {
    var origin: String? = null
    var destination: String? = null
    var departureDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once. If a key appears twice, the last value wins,
          // because the local is simply assigned again.
          origin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origin", "origin", reader)
        }
        1 -> {
          destination = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("destination", "destination", reader)
        }
        2 -> {
          departureDate = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("departureDate", "departureDate", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"origin":"A","destination":"B"} fills two locals, then fails here because
    // departureDate is missing.
    return DradeMexFlightRequest(
        origin = origin ?: throw Util.missingProperty("origin", "origin", reader),
        destination = destination ?: throw Util.missingProperty("destination", "destination", reader),
        departureDate = departureDate ?: throw Util.missingProperty("departureDate", "departureDate",
            reader)
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: DradeMexFlightRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("origin")
    stringAdapter.toJson(writer, value_.origin)
    writer.name("destination")
    stringAdapter.toJson(writer, value_.destination)
    writer.name("departureDate")
    stringAdapter.toJson(writer, value_.departureDate)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("DradeMexFlightRequest").append(')') }
}
