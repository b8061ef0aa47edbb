/*
 * Serializes DocumentAvailableRequestStatus, which pairs a session id with an AvailableStatus enum
 * value, as a two-key JSON object. fromJson reads the keys in any order into nullable locals and
 * skips unrelated keys. It builds the status only after endObject, and at that point both values
 * must be present. toJson emits sessionId first and availableStatus second, and neither property
 * may be null in either direction.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.ixlelia.lhgroupapp.checkin.data.once.message.ONCECheckInWebMessage
import com.ixlelia.lhgroupapp.checkin.data.once.message.ONCECheckInWebMessage.DocumentAvailableRequestStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.enums.AvailableStatus as ONCEAvailableStatus

class ONCECheckInWebMessage_DocumentAvailableRequestStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocumentAvailableRequestStatus>() {
  /**
   * Index 0 is sessionId and index 1 is availableStatus, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "availableStatus")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  /**
   * Enum conversion is delegated to the adapter Moshi resolves for AvailableStatus, imported here
   * as ONCEAvailableStatus.
   */
  private val availableStatusAdapter: JsonAdapter<ONCEAvailableStatus> =
      moshi.adapter(ONCEAvailableStatus::class.java, emptySet(), "availableStatus")

  override fun fromJson(reader: JsonReader): DocumentAvailableRequestStatus {
    var sessionId: String? = null
    var availableStatus: ONCEAvailableStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
              "sessionId", reader)
        }
        1 -> {
          // A JSON null for availableStatus fails immediately through unexpectedNull, and the
          // error carries the reader's current path.
          availableStatus = availableStatusAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("availableStatus", "availableStatus", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null, so the elvis throws missingProperty; sessionId is
    // checked before availableStatus.
    return DocumentAvailableRequestStatus(
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        availableStatus = availableStatus ?: throw Util.missingProperty("availableStatus",
        "availableStatus", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DocumentAvailableRequestStatus?) {
    // A null value is refused outright rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    stringAdapter.toJson(writer, value.sessionId)
    writer.name("availableStatus")
    availableStatusAdapter.toJson(writer, value.availableStatus)
    writer.endObject()
  }

  /**
   * Capacity 74 is 21 characters of prefix, 52 of type name and 1 parenthesis.
   */
  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("ONCECheckInWebMessage.DocumentAvailableRequestStatus").
          append(')')
    }
}
