/*
 * Converts ONCEDocumentUploadRequest to and from a JSON object with the keys docType, docId,
 * qrCodeRawValue, firstName and lastName. docType goes through a DocumentType adapter from the
 * Moshi instance, and the three required strings share one String adapter. firstName has its own
 * adapter whose type admits null. fromJson gathers the fields in any key order and checks the four
 * required ones after the object is closed. toJson writes all five keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.checkin.data.once.message

import app.enums.DocumentType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [ONCEDocumentUploadRequestJsonAdapter] is a Moshi adapter for [ONCEDocumentUploadRequest]
 */
class ONCEDocumentUploadRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ONCEDocumentUploadRequest>() {

    /**
     * Json String Options
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("docType", "docId", "qrCodeRawValue", "firstName", "lastName")

    /**
     * Document Type Adapter
     */
    private val docTypeAdapter: JsonAdapter<DocumentType> =
        moshi.adapter(DocumentType::class.java, emptySet(), "docType")

    /**
     * DocId, QrCode Value, First/Last Name Adapter
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "docId")
    /**
     * firstName is the only optional field. Both a JSON null and a missing key leave it null, and
     * the constructor accepts that.
     */
    private val firstNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Method to deserialize the JSON and return the ONCE Message data class
     */
    override fun fromJson(reader: JsonReader): ONCEDocumentUploadRequest {
        var docType: DocumentType? = null
        var docId: String? = null
        var qrCodeRawValue: String? = null
        var firstName: String? = null
        var lastName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order of names in options: 0 docType, 1 docId, 2
            // qrCodeRawValue, 3 firstName, 4 lastName, and -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    docType = docTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "docType",
                        "docType",
                        reader
                    )
                }
                1 -> {
                    docId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "docId",
                        "docId",
                        reader
                    )
                }
                2 -> {
                    qrCodeRawValue =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "qrCodeRawValue",
                            "qrCodeRawValue",
                            reader
                        )
                }
                // This branch has no null check, unlike the others, so {"firstName":null} is
                // accepted and yields a null firstName.
                3 -> {
                    firstName =
                        firstNameAdapter.fromJson(reader)
                }
                4 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastName",
                        "lastName",
                        reader
                    )
                }
                -1 -> {
                    // An unknown key and its value are both consumed so the next hasNext and
                    // selectName start at a fresh name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run in argument order. An object lacking both docId and lastName
        // therefore fails naming docId, and lastName is never reached.
        return ONCEDocumentUploadRequest(
            docType = docType ?: throw Util.missingProperty(
                "docType",
                "docType",
                reader
            ),
            docId = docId ?: throw Util.missingProperty("docId", "docId", reader),
            qrCodeRawValue = qrCodeRawValue ?: throw Util.missingProperty(
                "qrCodeRawValue",
                "qrCodeRawValue",
                reader
            ),
            firstName = firstName,
            lastName = lastName ?: throw Util.missingProperty(
                "lastName",
                "lastName",
                reader
            )
        )
    }

    /** Serializes a Kotlin [ONCEDocumentUploadRequest] into JSON using [JsonWriter] */
    override fun toJson(writer: JsonWriter, value_: ONCEDocumentUploadRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("docType")
        docTypeAdapter.toJson(writer, value_.docType)
        writer.name("docId")
        stringAdapter.toJson(writer, value_.docId)
        writer.name("qrCodeRawValue")
        stringAdapter.toJson(writer, value_.qrCodeRawValue)
        // For a null firstName the adapter writes a JSON null. Whether the key then appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("firstName")
        firstNameAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.endObject()
    }

    /**
     * 47 is the exact length: 21 for the prefix, 25 for "ONCEDocumentUploadRequest" and 1 for ')'.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ONCEDocumentUploadRequest").append(')')
    }
}
