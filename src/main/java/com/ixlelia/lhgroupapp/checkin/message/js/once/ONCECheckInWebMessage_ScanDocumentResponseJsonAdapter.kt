/*
 * Converts ONCECheckInWebMessage.ScanDocumentResponse to and from a JSON object with two required
 * string keys, status and documentId. Both keys share one String adapter. fromJson reads them in
 * any order into locals and builds the response only after the object closes. toJson writes status
 * before documentId, and since status is kept as plain text, any string value is accepted.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.ixlelia.lhgroupapp.checkin.data.once.message.ONCECheckInWebMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ONCECheckInWebMessage_ScanDocumentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ONCECheckInWebMessage.ScanDocumentResponse>() {
  /**
   * Index 0 is status and index 1 is documentId, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "documentId")

  /**
   * This single adapter handles both status and documentId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * 64 is 21 characters for the prefix, 42 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(")
          .append("ONCECheckInWebMessage.ScanDocumentResponse")
      append(')')
  }

  public override fun fromJson(reader: JsonReader):
      ONCECheckInWebMessage.ScanDocumentResponse {
    var status: String? = null
    var documentId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in either order. For example, {"documentId":"x","status":"y"} selects
      // index 1 and then index 0, and gives the same object as the reverse order.
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> documentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentId",
            "documentId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Given {"status":"y"} alone, status passes and documentId throws missingProperty. If both
    // keys are missing, the error names status.
    return ONCECheckInWebMessage.ScanDocumentResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        documentId = documentId ?: throw Util.missingProperty("documentId", "documentId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ONCECheckInWebMessage.ScanDocumentResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("documentId")
    stringAdapter.toJson(writer, value_.documentId)
    writer.endObject()
  }
}
