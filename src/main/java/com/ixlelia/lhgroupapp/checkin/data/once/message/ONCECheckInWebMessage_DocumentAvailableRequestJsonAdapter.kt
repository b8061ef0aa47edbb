/*
 * Serializes a DocumentAvailableRequest as a JSON object with five keys: bookingReference,
 * docType, firstName, lastName and sessionId. fromJson gathers each key into a nullable local in
 * whatever order the keys appear and skips unknown keys. It then builds the request after
 * endObject, so required fields are checked only once the whole object is read. firstName alone
 * may be null or absent, while the other four are required and non-null. toJson writes all five
 * keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.checkin.data.once.message

import app.enums.DocumentType
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [ONCECheckInWebMessage.DocumentAvailableRequest].
 */
internal class ONCECheckInWebMessage_DocumentAvailableRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ONCECheckInWebMessage.DocumentAvailableRequest>() {

    /**
     * Each name's position here is the index selectName returns, and the when branches below rely
     * on it, so inserting or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bookingReference",
        "docType",
        "firstName",
        "lastName",
        "sessionId",
    )

    /**
     * Shared by every required String field: bookingReference, lastName and sessionId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookingReference")

    private val docTypeAdapter: JsonAdapter<DocumentType> =
        moshi.adapter(DocumentType::class.java, emptySet(), "docType")

    /**
     * Used only for firstName, whose null is kept instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.DocumentAvailableRequest {
        var bookingReference: String? = null
        var docType: DocumentType? = null
        var firstName: String? = null
        var lastName: String? = null
        var sessionId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bookingReference = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookingReference", "bookingReference", reader)
                }
                1 -> {
                    docType = docTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("docType", "docType", reader)
                }
                2 -> {
                    // There is no elvis check, so an explicit null and an absent key both leave
                    // firstName null, and a later null overwrites an earlier name.
                    firstName = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    lastName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                }
                4 -> {
                    sessionId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with bookingReference, docType, lastName and sessionId but no
        // firstName yields a request with firstName = null, while dropping sessionId instead makes
        // missingProperty fail on sessionId.
        return ONCECheckInWebMessage.DocumentAvailableRequest(
            bookingReference = bookingReference ?: throw Util.missingProperty(
                "bookingReference",
                "bookingReference",
                reader,
            ),
            docType = docType ?: throw Util.missingProperty("docType", "docType", reader),
            firstName = firstName,
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ONCECheckInWebMessage.DocumentAvailableRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingReference")
        stringAdapter.toJson(writer, value.bookingReference)
        writer.name("docType")
        docTypeAdapter.toJson(writer, value.docType)
        writer.name("firstName")
        // A null firstName goes through nullValue, so whether the key appears at all follows the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)
        writer.endObject()
    }

    override fun toString(): String {
        val originalToString = "GeneratedJsonAdapter(${"ONCECheckInWebMessage.DocumentAvailableRequest"})"
        return originalToString
    }
}
