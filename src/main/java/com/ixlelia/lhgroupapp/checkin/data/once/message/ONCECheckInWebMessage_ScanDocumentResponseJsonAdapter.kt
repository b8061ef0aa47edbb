/*
 * Converts ONCECheckInWebMessage.ScanDocumentResponse values to and from a JSON object with two
 * required strings, "status" and "documentId". One String adapter from the Moshi instance serves
 * both fields in both directions. fromJson accepts the keys in any order and checks for both only
 * once the object is closed. toJson writes status before documentId.
 */
package com.ixlelia.lhgroupapp.checkin.data.once.message

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [ONCECheckInWebMessage_ScanDocumentResponseJsonAdapter] is a Moshi adapter for [ONCECheckInWebMessage.ScanDocumentResponse] messages
 */
class ONCECheckInWebMessage_ScanDocumentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ONCECheckInWebMessage.ScanDocumentResponse>() {

    /**
     * Json String Options
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "documentId")

    /**
     * Status/DocumentId Adapter
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Method to deserialize the JSON and return a ScanDocumentResponse object
     */
    override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.ScanDocumentResponse {
        // Both locals start null so that a key absent from the JSON can be told apart after the
        // loop. A duplicate key keeps the last value read.
        var status: String? = null
        var documentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns a key's position in options: 0 is "status", 1 is "documentId" and
            // -1 is any other name. Reordering the Options list without the branches would swap
            // the two fields.
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                }
                1 -> {
                    documentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "documentId",
                        "documentId",
                        reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so an object missing both keys fails naming status
        // first.
        return ONCECheckInWebMessage.ScanDocumentResponse(
            status = status ?: throw Util.missingProperty(
                "status",
                "status",
                reader
            ), documentId = documentId ?: throw Util.missingProperty(
                "documentId",
                "documentId",
                reader
            )
        )
    }

    /**
     * Method to serialize to JSON from a ScanDocumentResponse object
     */
    override fun toJson(
        writer: JsonWriter,
        value: ONCECheckInWebMessage.ScanDocumentResponse?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("documentId")
        stringAdapter.toJson(writer, value.documentId)
        writer.endObject()
    }

    /**
     * 64 is the exact length: 21 for the prefix, 42 for the type name and 1 for ')'.
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("ONCECheckInWebMessage.ScanDocumentResponse").append(')')
    }
}
