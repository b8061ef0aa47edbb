/*
 * Converts BookingResponseFastLane to and from a JSON object. fromJson matches keys against a
 * fixed options table and stores each value in a nullable local. It skips unknown keys, then
 * builds the object only after both keys were seen. toJson writes the two fields in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingResponseFastLaneJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookingResponseFastLane>() {
  /**
   * The index order here sets the selectName results: 0 is freeOfCharge and 1 is url.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("freeOfCharge", "url")

  private val freeOfChargeAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "freeOfCharge")

  private val urlAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "url")

  public override fun fromJson(reader: JsonReader): BookingResponseFastLane {
    var freeOfCharge: Boolean? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key throws at once rather than being treated as absent.
        0 -> freeOfCharge = freeOfChargeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("freeOfCharge", "freeOfCharge", reader)
        1 -> url = urlAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so {"url":"x"} fails here on freeOfCharge.
    val _result = BookingResponseFastLane(
        freeOfCharge = freeOfCharge ?: throw Util.missingProperty("freeOfCharge",
            "freeOfCharge", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
    return _result
  }

  public override fun toJson(writer: JsonWriter, value_: BookingResponseFastLane?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("freeOfCharge")
    freeOfChargeAdapter.toJson(writer, value_.freeOfCharge)
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String {
    val sb = StringBuilder(45)
    sb.append("GeneratedJsonAdapter(").append("BookingResponseFastLane").append(')')
    return sb.toString()
  }
}
