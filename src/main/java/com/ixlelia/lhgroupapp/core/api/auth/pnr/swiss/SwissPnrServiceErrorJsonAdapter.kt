/*
 * Reads and writes SwissPnrServiceError as a JSON object through Moshi, with a string adapter for
 * name and an int adapter for statusCode. fromJson gathers both values in nullable locals and
 * skips unknown keys. It then builds the error, throwing when either key is missing or null.
 */
package com.ixlelia.lhgroupapp.core.api.auth.pnr.swiss

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SwissPnrServiceErrorJsonAdapter(moshi: Moshi) : JsonAdapter<SwissPnrServiceError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "statusCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * A non-integral number such as 404.5 makes this adapter throw instead of rounding.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "statusCode")

  override fun fromJson(reader: JsonReader): SwissPnrServiceError {
    var name: String? = null
    var statusCode: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // Keeping the value in an Int? local lets the code tell an absent key apart from a code of
        // 0.
        1 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Extra fields from the service are dropped here, so they never reach the model.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"name":"Cancelled","statusCode":404} yields an error whose isPnrCancelledError returns
    // true.
    return SwissPnrServiceError(name = name ?: throw Util.missingProperty("name", "name", reader),
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode",
        reader))
  }

  override fun toJson(writer: JsonWriter, value_: SwissPnrServiceError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("statusCode")
    intAdapter.toJson(writer, value_.statusCode)
    writer.endObject()
  }

  /**
   * Capacity 42 is the exact length of the text built here: 21 + 20 + 1.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SwissPnrServiceError").append(')')
  }
}
