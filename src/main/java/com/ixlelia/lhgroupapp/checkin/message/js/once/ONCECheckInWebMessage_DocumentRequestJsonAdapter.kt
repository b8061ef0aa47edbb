/*
 * Converts ONCECheckInWebMessage.DocumentRequest to and from a JSON object with six keys through
 * Moshi. fromJson scans the object once, matching each key against the options table and holding
 * values in locals. It builds the request only after endObject, so a required key that is absent
 * fails after the whole object has been read. toJson writes the same six keys in a fixed order,
 * using the adapters taken from the Moshi instance at construction.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.ixlelia.lhgroupapp.checkin.data.once.message.ONCECheckInWebMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.enums.DocumentType as ONCEDocType

public class ONCECheckInWebMessage_DocumentRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ONCECheckInWebMessage.DocumentRequest>() {
  /**
   * The position of each name here is the number selectName returns. The when branches in fromJson
   * depend on this exact order, so reordering one without the other would store values in the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bookingReference", "docType",
      "firstName", "lastName", "docId", "sessionId")

  /**
   * This one non-null String adapter serves bookingReference, lastName, docId and sessionId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bookingReference")

  private val docTypeAdapter: JsonAdapter<ONCEDocType> = moshi.adapter(ONCEDocType::class.java,
      emptySet(), "docType")

  /**
   * It is used only for firstName, the one field that may be null or absent.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  /**
   * The capacity of 59 is the exact label length: 21 characters for the prefix, 37 for the type
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("ONCECheckInWebMessage.DocumentRequest")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.DocumentRequest {
    var bookingReference: String? = null
    var docType: ONCEDocType? = null
    var firstName: String? = null
    var lastName: String? = null
    var docId: String? = null
    var sessionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key is repeated, its later value overwrites the earlier one, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        // An explicit JSON null in a required field throws here straight away. A key that is
        // missing throws later, in the constructor call.
        0 -> bookingReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingReference",
            "bookingReference", reader)
        1 -> docType = docTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("docType",
            "docType", reader)
        // There is no null check, so an explicit null and an absent key both leave firstName null.
        2 -> firstName = nullableStringAdapter.fromJson(reader)
        3 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        4 -> docId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("docId", "docId",
            reader)
        5 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
            "sessionId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order. If several required keys are missing, the error names
    // bookingReference first, then lastName, docId and sessionId.
    return ONCECheckInWebMessage.DocumentRequest(
        bookingReference = bookingReference ?: throw Util.missingProperty("bookingReference",
            "bookingReference", reader),
        docType = docType ?: throw Util.missingProperty("docType", "docType", reader),
        firstName = firstName,
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        docId = docId ?: throw Util.missingProperty("docId", "docId", reader),
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ONCECheckInWebMessage.DocumentRequest?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key, firstName included, is passed to the writer. Whether a null firstName appears in
    // the output depends on the writer's null handling.
    writer.beginObject()
    writer.name("bookingReference")
    stringAdapter.toJson(writer, value_.bookingReference)
    writer.name("docType")
    docTypeAdapter.toJson(writer, value_.docType)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("docId")
    stringAdapter.toJson(writer, value_.docId)
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.endObject()
  }
}
