package com.ixlelia.lhgroupapp.core.api.booking

import jsonutil.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonsupport.JsonAnnotations

class PnrCredentialsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PnrCredentials>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bookingCode", "lastName",
      "firstName")

  /**
   * One String adapter serves all three fields because each is a non-null String; the name passed
   * only labels the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      JsonAnnotations.noAnnotations(), "bookingCode")

  override fun fromJson(reader: JsonReader): PnrCredentials {
    var bookingCode: String? = null
    var lastName: String? = null
    var firstName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value. An explicit null fails here, while an
        // absent key fails only after the object ends.
        0 -> bookingCode = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("bookingCode",
            "bookingCode", reader)
        1 -> lastName = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("lastName",
            "lastName", reader)
        2 -> firstName = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("firstName",
            "firstName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three fields are required; the first missing one throws, after the whole object has been
    // consumed.
    return PnrCredentials(
        bookingCode = bookingCode ?: throw JsonErrors.missingProperty("bookingCode", "bookingCode", reader),
        lastName = lastName ?: throw JsonErrors.missingProperty("lastName", "lastName", reader),
        firstName = firstName ?: throw JsonErrors.missingProperty("firstName", "firstName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PnrCredentials?) {
    // Null is rejected; wrap this adapter with nullSafe() to write nullable values.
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
