/*
 * Converts ONCECheckInWebMessage.DocumentRequestStatus to and from a JSON object with three
 * required keys: docId, sessionId and transferStatus. fromJson collects the values into locals
 * while it scans the keys, then builds the object. It fails on an explicit null or an absent key,
 * and toJson writes the three keys in that same order.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.ixlelia.lhgroupapp.checkin.data.once.message.ONCECheckInWebMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.enums.TransferStatus as ONCETransferStatus

public class ONCECheckInWebMessage_DocumentRequestStatusJsonAdapter(moshi: Moshi) :
    JsonAdapter<ONCECheckInWebMessage.DocumentRequestStatus>() {
  /**
   * Positions 0 to 2 are the selectName results that the when branches in fromJson expect. Any
   * other key yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("docId", "sessionId",
      "transferStatus")

  /**
   * This adapter is shared by docId and sessionId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "docId")

  /**
   * transferStatus is decoded and encoded by whatever adapter the Moshi instance supplies for the
   * enum type.
   */
  private val transferStatusAdapter: JsonAdapter<ONCETransferStatus> =
      moshi.adapter(ONCETransferStatus::class.java, emptySet(), "transferStatus")

  /**
   * 65 is 21 characters for the prefix, 43 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(")
          .append("ONCECheckInWebMessage.DocumentRequestStatus")
      append(')')
  }

  public override fun fromJson(reader: JsonReader):
      ONCECheckInWebMessage.DocumentRequestStatus {
    var docId: String? = null
    var sessionId: String? = null
    var transferStatus: ONCETransferStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key keeps its last value. A null value throws at once through unexpectedNull.
      when (reader.selectName(options)) {
        0 -> docId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("docId", "docId",
            reader)
        1 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
            "sessionId", reader)
        2 -> transferStatus = transferStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transferStatus",
            "transferStatus", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws missingProperty, checked in the order docId, sessionId, transferStatus.
    return ONCECheckInWebMessage.DocumentRequestStatus(
        docId = docId ?: throw Util.missingProperty("docId", "docId", reader),
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        transferStatus = transferStatus ?: throw Util.missingProperty("transferStatus",
            "transferStatus", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ONCECheckInWebMessage.DocumentRequestStatus?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("docId")
    stringAdapter.toJson(writer, value_.docId)
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("transferStatus")
    transferStatusAdapter.toJson(writer, value_.transferStatus)
    writer.endObject()
  }
}
