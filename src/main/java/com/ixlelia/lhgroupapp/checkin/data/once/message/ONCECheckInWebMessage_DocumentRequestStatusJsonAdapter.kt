/*
 * Maps a DocumentRequestStatus to and from a JSON object with three required keys: docId and
 * sessionId as strings, and transferStatus decoded by the TransferStatus adapter. Parsing stores
 * each recognized key in a nullable local and skips unknown keys. After the object closes, it
 * throws missingProperty for any field never seen. Writing emits docId, sessionId and
 * transferStatus in that order.
 */
package com.ixlelia.lhgroupapp.checkin.data.once.message

import app.enums.TransferStatus
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ONCECheckInWebMessage_DocumentRequestStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ONCECheckInWebMessage.DocumentRequestStatus>() {

    /**
     * selectName returns 0 for docId, 1 for sessionId and 2 for transferStatus, and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("docId", "sessionId", "transferStatus")

    /**
     * Reused for both docId and sessionId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "docId")

    private val transferStatusAdapter: JsonAdapter<TransferStatus> =
        moshi.adapter(TransferStatus::class.java, emptySet(), "transferStatus")

    override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.DocumentRequestStatus {
        var docId: String? = null
        var sessionId: String? = null
        var transferStatus: TransferStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    docId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("docId", "docId", reader)
                }
                1 -> {
                    sessionId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                }
                2 -> {
                    // A null transferStatus fails here with unexpectedNull, and a repeated key
                    // overwrites the earlier status.
                    transferStatus = transferStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("transferStatus", "transferStatus", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"docId":"d","sessionId":"s","transferStatus":null} never reaches this
        // point because the null already threw in the loop, but with the key simply absent,
        // missingProperty names transferStatus here.
        return ONCECheckInWebMessage.DocumentRequestStatus(
            docId = docId ?: throw Util.missingProperty("docId", "docId", reader),
            sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
            transferStatus = transferStatus ?: throw Util.missingProperty("transferStatus", "transferStatus", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ONCECheckInWebMessage.DocumentRequestStatus?) {
        // A null value throws NullPointerException instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("docId")
        stringAdapter.toJson(writer, value.docId)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)
        writer.name("transferStatus")
        transferStatusAdapter.toJson(writer, value.transferStatus)
        writer.endObject()
    }

    override fun toString(): String {
        val originalToString = "GeneratedJsonAdapter(${"ONCECheckInWebMessage.DocumentRequestStatus"})"
        return originalToString
    }
}
