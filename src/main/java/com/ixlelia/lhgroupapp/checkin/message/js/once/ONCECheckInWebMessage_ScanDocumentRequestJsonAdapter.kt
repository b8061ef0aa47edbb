/*
 * Converts ONCECheckInWebMessage.ScanDocumentRequest to and from a JSON object whose only required
 * key is sessionId. fromJson skips every other key, so extra properties from the sender are
 * ignored. It fails when sessionId is null or absent, and toJson always writes exactly that one
 * key.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.ixlelia.lhgroupapp.checkin.data.once.message.ONCECheckInWebMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ONCECheckInWebMessage_ScanDocumentRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ONCECheckInWebMessage.ScanDocumentRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId")

  private val sessionIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "sessionId")

  /**
   * 63 is 21 characters for the prefix, 41 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(")
          .append("ONCECheckInWebMessage.ScanDocumentRequest")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.ScanDocumentRequest {
    var sessionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If sessionId appears more than once, the last value read is kept. An empty string
        // passes, because only null is rejected.
        0 -> sessionId = sessionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
            "sessionId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is reached with sessionId still null only when the key never appeared, and that case
    // throws missingProperty.
    return ONCECheckInWebMessage.ScanDocumentRequest(
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ONCECheckInWebMessage.ScanDocumentRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    sessionIdAdapter.toJson(writer, value_.sessionId)
    writer.endObject()
  }
}
