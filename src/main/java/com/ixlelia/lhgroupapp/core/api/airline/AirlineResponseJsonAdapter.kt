/*
 * Converts AirlineResponse to and from JSON with Moshi, delegating the timestamp to a String
 * adapter and the airlines array to a list adapter, which resolves the airline adapter for each
 * element. fromJson accepts the two names in any order, ignores unknown ones, and throws if either
 * is null or missing. toJson writes both names in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.airline

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AirlineResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AirlineResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "airlines")

  private val timestampAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "timestamp")

  /**
   * Types.newParameterizedType builds the List<AirlineResponseAirline> type so Moshi can resolve a
   * collection adapter for that element type.
   */
  private val airlinesAdapter: JsonAdapter<List<AirlineResponseAirline>> = moshi.adapter<List<AirlineResponseAirline>>(Types.newParameterizedType(List::class.java,
      AirlineResponseAirline::class.java), emptySet(), "airlines")

  override fun fromJson(reader: JsonReader): AirlineResponse {
    var timestamp: String? = null
    var airlines: List<AirlineResponseAirline>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          timestamp = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
        }
        1 -> {
          // A JSON null for airlines throws at once, while an empty array yields an empty list.
          airlines = airlinesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("airlines",
              "airlines", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AirlineResponse(
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        airlines = airlines ?: throw Util.missingProperty("airlines", "airlines", reader)
    )
  }

  /**
   * Null values are rejected, so callers that need null output must wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: AirlineResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timestamp")
    timestampAdapter.toJson(writer, value_.timestamp)
    writer.name("airlines")
    airlinesAdapter.toJson(writer, value_.airlines)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AirlineResponse").append(')')
  }
}
