/*
 * Converts ONCEDocumentUploadRequest to and from a JSON object with Moshi. fromJson accepts keys
 * in any order, stores each value in a local variable, and builds the request only after the
 * object closes. toJson always writes the keys in the order docType, docId, qrCodeRawValue,
 * firstName, lastName. The adapters are fetched from Moshi once, at construction, and both
 * directions reuse them.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.enums.DocumentType as ONCEDocType

internal class ONCEDocumentUploadRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ONCEDocumentUploadRequest>() {
    /**
     * selectName returns a position in this list, so the numbered branches in fromJson must follow
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("docType", "docId",
            "qrCodeRawValue", "firstName", "lastName")

    private val docTypeAdapter: JsonAdapter<ONCEDocType> =
            moshi.adapter(ONCEDocType::class.java, emptySet(), "docType")

    /**
     * This one adapter serves docId, qrCodeRawValue and lastName; the name passed is only the
     * first field that uses it.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "docId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "firstName")

    @Suppress("NullableProblems")
    override fun fromJson(reader: JsonReader): ONCEDocumentUploadRequest {
        // The locals start as null so that a key that never appears can be told apart after the
        // loop; a repeated key overwrites the earlier value.
        var docType: ONCEDocType? = null
        var docId: String? = null
        var qrCodeRawValue: String? = null
        var firstName: String? = null
        var lastName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A -1 result leaves the unknown name unconsumed, so both the name and its
                    // value are skipped before the next key is read.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required field fails here; a key that is missing
                // altogether fails later, in missingProperty.
                0 -> docType = docTypeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("docType", "docType", reader)

                1 -> docId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("docId", "docId", reader)

                2 -> qrCodeRawValue = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("qrCodeRawValue", "qrCodeRawValue",
                        reader)

                // firstName is the only optional field: a JSON null and a missing key both leave
                // it null.
                3 -> firstName = nullableStringAdapter.fromJson(reader)

                4 -> lastName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("lastName", "lastName", reader)
            }
        }
        reader.endObject()

        return ONCEDocumentUploadRequest(
                docType = docType ?: throw Util.missingProperty("docType", "docType", reader),
                docId = docId ?: throw Util.missingProperty("docId", "docId", reader),
                qrCodeRawValue = qrCodeRawValue ?: throw Util.missingProperty("qrCodeRawValue",
                        "qrCodeRawValue", reader),
                firstName = firstName,
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ONCEDocumentUploadRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("docType")
        docTypeAdapter.toJson(writer, value.docType)
        writer.name("docId")
        stringAdapter.toJson(writer, value.docId)
        writer.name("qrCodeRawValue")
        stringAdapter.toJson(writer, value.qrCodeRawValue)
        writer.name("firstName")
        // A null firstName reaches the writer as null; whether the key is then emitted depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is the exact length: 21 characters for "GeneratedJsonAdapter(", 25 for the class name
        // and 1 for ")".
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("ONCEDocumentUploadRequest").append(')')
        }
    }
}
