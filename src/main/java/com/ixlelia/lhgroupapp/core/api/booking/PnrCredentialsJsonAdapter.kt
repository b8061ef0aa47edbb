/*
 * Converts PnrCredentials to and from a JSON object with three string fields, all required and
 * non-null. One String adapter serves every field. fromJson accepts the names in any order and
 * skips unknown ones. It rejects an explicit null as soon as it is read, and rejects any field
 * that never appeared only after the whole object has been consumed. If a name repeats, the last
 * value wins. toJson writes the three fields in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PnrCredentialsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PnrCredentials>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bookingCode", "lastName",
      "firstName")

  /**
   * Shared by all three fields; the "bookingCode" label is passed only when the adapter is
   * created.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "bookingCode")

  override fun fromJson(reader: JsonReader): PnrCredentials {
    var bookingCode: String? = null
    var lastName: String? = null
    var firstName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indices follow the options order: 0 bookingCode, 1 lastName, 2 firstName.
      when (reader.selectName(options)) {
        0 -> bookingCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingCode",
            "bookingCode", reader)
        1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        2 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only here, after endObject. Example: {"bookingCode":"X","lastName":"Y"}
    // is read fully and then fails on firstName.
    return PnrCredentials(
        bookingCode = bookingCode ?: throw Util.missingProperty("bookingCode", "bookingCode", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PnrCredentials?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookingCode")
    stringAdapter.toJson(writer, value_.bookingCode)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").
      append("PnrCredentials").
      append(')')
  }
}
