/*
 * Converts a DocumentRequest to and from a JSON object with six keys: bookingReference, docType,
 * firstName, lastName, docId and sessionId. fromJson reads the keys in any order into nullable
 * locals, skips keys it does not know, and constructs the request after endObject. firstName is
 * the only field allowed to be null or missing. toJson writes all six keys in a fixed order using
 * the same adapters it reads with.
 */
package com.ixlelia.lhgroupapp.checkin.data.once.message

import app.enums.DocumentType
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [ONCECheckInWebMessage.DocumentRequest].
 */
internal class ONCECheckInWebMessage_DocumentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ONCECheckInWebMessage.DocumentRequest>() {

    /**
     * Indices 0 to 5 follow this list, so docId is 4 and sessionId is 5, and adding a key here
     * needs a matching branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bookingReference",
        "docType",
        "firstName",
        "lastName",
        "docId",
        "sessionId",
    )
    /**
     * Shared by the four required String fields: bookingReference, lastName, docId and sessionId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookingReference")

    private val docTypeAdapter: JsonAdapter<DocumentType> =
        moshi.adapter(DocumentType::class.java, emptySet(), "docType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.DocumentRequest {
        var bookingReference: String? = null
        var docType: DocumentType? = null
        var firstName: String? = null
        var lastName: String? = null
        var docId: String? = null
        var sessionId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bookingReference = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookingReference", "bookingReference", reader)
                }
                1 -> {
                    docType = docTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("docType", "docType", reader)
                }
                2 -> {
                    // An absent key and an explicit null both give a null firstName.
                    firstName = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    lastName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                }
                4 -> {
                    // docId is required like bookingReference: a JSON null throws right away, and
                    // a duplicate key keeps the last string.
                    docId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("docId", "docId", reader)
                }
                5 -> {
                    sessionId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                }
            }
        }
        reader.endObject()
        // Required values are checked in argument order, so an object missing both docId and
        // sessionId reports docId first.
        return ONCECheckInWebMessage.DocumentRequest(
            bookingReference = bookingReference ?: throw Util.missingProperty(
                "bookingReference",
                "bookingReference",
                reader,
            ),
            docType = docType ?: throw Util.missingProperty("docType", "docType", reader),
            firstName = firstName,
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            docId = docId ?: throw Util.missingProperty("docId", "docId", reader),
            sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ONCECheckInWebMessage.DocumentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingReference")
        stringAdapter.toJson(writer, value.bookingReference)
        writer.name("docType")
        docTypeAdapter.toJson(writer, value.docType)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("docId")
        stringAdapter.toJson(writer, value.docId)
        // sessionId is written last to match the options order, though fromJson above accepts the
        // keys in any order.
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)
        writer.endObject()
    }

    override fun toString(): String {
        val originalToString = "GeneratedJsonAdapter(${"ONCECheckInWebMessage.DocumentRequest"})"
        return originalToString
    }
}
