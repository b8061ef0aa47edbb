/*
 * Translates DocumentAvailableRequest to and from a JSON object with five keys: booking reference,
 * document type, first name, last name and session id. fromJson collects each value into a local
 * as its key appears, in any order, and skips unknown keys. Only after the object closes does it
 * check that every required value arrived before calling the constructor. toJson writes all five
 * keys in a fixed order. First name is the only optional field and may be null or absent, while
 * each of the other four throws in either case.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.ixlelia.lhgroupapp.checkin.data.once.message.ONCECheckInWebMessage
import com.ixlelia.lhgroupapp.checkin.data.once.message.ONCECheckInWebMessage.DocumentAvailableRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.enums.DocumentType as ONCEDocType

class ONCECheckInWebMessage_DocumentAvailableRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocumentAvailableRequest>() {
  /**
   * The position in this list is the index that selectName returns, so the when branches 0 to 4
   * must follow this exact order; reordering the names without renumbering the branches would
   * store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bookingReference", "docType",
      "firstName", "lastName", "sessionId")

  /**
   * A single non-null String adapter serves bookingReference, lastName and sessionId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bookingReference")

  private val docTypeAdapter: JsonAdapter<ONCEDocType> = moshi.adapter(ONCEDocType::class.java,
      emptySet(), "docType")

  /**
   * Same String type as stringAdapter but declared nullable, so firstName is read and written
   * without the unexpectedNull check that the other strings get.
   */
  private val firstNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  override fun fromJson(reader: JsonReader): DocumentAvailableRequest {
    var bookingReference: String? = null
    var docType: ONCEDocType? = null
    var firstName: String? = null
    var lastName: String? = null
    var sessionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bookingReference = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("bookingReference", "bookingReference", reader)
        }
        1 -> {
          docType = docTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("docType", "docType",
              reader)
        }
        2 -> {
          // There is no null check here: a JSON null or a missing key both leave firstName null,
          // and the constructor accepts that.
          firstName = firstNameAdapter.fromJson(reader)
        }
        3 -> {
          lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
              "lastName", reader)
        }
        4 -> {
          sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
              "sessionId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis checks run in argument order, so when several required keys are missing, the error
    // names bookingReference first, then docType, lastName and sessionId.
    return DocumentAvailableRequest(
        bookingReference = bookingReference ?: throw Util.missingProperty("bookingReference",
        "bookingReference", reader),
        docType = docType ?: throw Util.missingProperty("docType", "docType", reader),
        firstName = firstName,
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DocumentAvailableRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookingReference")
    stringAdapter.toJson(writer, value.bookingReference)
    writer.name("docType")
    docTypeAdapter.toJson(writer, value.docType)
    writer.name("firstName")
    // The firstName name is always emitted before the value, and a null value goes through the
    // nullable adapter instead of throwing.
    firstNameAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("sessionId")
    stringAdapter.toJson(writer, value.sessionId)
    writer.endObject()
  }

  /**
   * Capacity 68 is 21 characters of prefix, 46 of type name and 1 parenthesis.
   */
  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("ONCECheckInWebMessage.DocumentAvailableRequest").append(')')
    }
}
