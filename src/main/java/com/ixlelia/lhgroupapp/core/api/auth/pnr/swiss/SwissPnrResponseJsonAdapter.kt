/*
 * Reads and writes SwissPnrResponse as a JSON object through Moshi. fromJson walks the object's
 * names once, matches each against the options table by index, and keeps each value in a nullable
 * local. After the object closes, it builds the response and throws if any key was absent. toJson
 * writes the four keys in a fixed order with the shared string adapter.
 */
package com.ixlelia.lhgroupapp.core.api.auth.pnr.swiss

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SwissPnrResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SwissPnrResponse>() {
  /**
   * The position in this list sets the branch numbers in fromJson: lastName is 0, firstName 1,
   * transactionId 2 and hash 3, so reordering it without the when branches would misroute values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lastName", "firstName",
      "transactionId", "hash")

  /**
   * One String adapter serves all four fields, since each is a non-null string.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lastName")

  override fun fromJson(reader: JsonReader): SwissPnrResponse {
    var lastName: String? = null
    var firstName: String? = null
    var transactionIdentifier: String? = null
    var hash: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while a missing key fails only after the loop.
        0 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        // The Kotlin property name and the JSON key differ here, so the error carries both.
        2 -> transactionIdentifier = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("transactionIdentifier", "transactionId", reader)
        3 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value wins, because each branch overwrites its local.
    return SwissPnrResponse(lastName = lastName ?: throw Util.missingProperty("lastName",
        "lastName", reader), firstName = firstName ?: throw Util.missingProperty("firstName",
        "firstName", reader), transactionIdentifier = transactionIdentifier ?:
        throw Util.missingProperty("transactionIdentifier", "transactionId", reader), hash =
        hash ?: throw Util.missingProperty("hash", "hash", reader))
  }

  override fun toJson(writer: JsonWriter, value_: SwissPnrResponse?) {
    // A null value throws rather than being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("transactionId")
    stringAdapter.toJson(writer, value_.transactionIdentifier)
    writer.name("hash")
    stringAdapter.toJson(writer, value_.hash)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length of the text built here: 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SwissPnrResponse").append(')')
  }
}
