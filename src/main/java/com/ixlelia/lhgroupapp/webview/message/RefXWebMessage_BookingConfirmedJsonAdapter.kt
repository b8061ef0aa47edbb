/*
 * Reads and writes BookingConfirmed as a JSON object with the string members pnr, firstName and
 * lastName. One string adapter serves all three. The reader matches names against options by
 * index, skips unknown members and rejects an explicit null. Writing emits the three members in a
 * fixed order.
 */
package com.ixlelia.lhgroupapp.webview.message

import com.squareup.moshi.internal.Util

class RefXWebMessage_BookingConfirmedJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<RefXWebMessage.BookingConfirmed>() {
  /**
   * Indices 0, 1 and 2 here select the matching branches in fromJson, so this order must stay in
   * step with them.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("pnr", "firstName", "lastName")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(kotlin.String::class.java, emptySet(), "pnr")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("RefXWebMessage.BookingConfirmed")
          .append(')')
  }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): RefXWebMessage.BookingConfirmed {
    // Each null marks a member that has not been read yet.
    var pnr: String? = null
    var firstName: String? = null
    var lastName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A repeated key overwrites the earlier value.
            pnr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pnr", "pnr", reader)
        }
        1 -> {
            firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName",
                reader)
        }
        2 -> {
            lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so if both pnr and lastName are absent the error names pnr.
    return RefXWebMessage.BookingConfirmed(
        pnr = pnr ?: throw Util.missingProperty("pnr", "pnr", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: RefXWebMessage.BookingConfirmed?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // No type member is written; fromJson skips it as an unknown name.
    writer.beginObject()
    writer.name("pnr")
    stringAdapter.toJson(writer, value_.pnr)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.endObject()
  }
}
