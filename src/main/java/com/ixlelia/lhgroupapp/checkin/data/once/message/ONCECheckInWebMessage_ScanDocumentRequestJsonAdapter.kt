/*
 * Converts ONCECheckInWebMessage.ScanDocumentRequest values to and from a JSON object carrying one
 * string, "sessionId". fromJson collects that value while walking the keys and skips any others.
 * It checks that the id was present only after endObject. toJson writes the same single key back.
 */
package com.ixlelia.lhgroupapp.checkin.data.once.message

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [ONCECheckInWebMessage_ScanDocumentRequestJsonAdapter] is a Moshi adapter for [ONCECheckInWebMessage.ScanDocumentRequest] messages
 */
class ONCECheckInWebMessage_ScanDocumentRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ONCECheckInWebMessage.ScanDocumentRequest>() {

    /**
     * Json String Options
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("sessionId")

    /**
     * SessionId Adapter
     */
    private val sessionIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sessionId")

    /**
     * Method to deserialize the JSON and return a ScanDocumentRequest object
     */
    override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.ScanDocumentRequest {
        // Null means "not yet seen". Because a JSON null is rejected in the branch below, a null
        // left after the loop can only mean the key was absent.
        var sessionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sessionId = sessionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sessionId",
                        "sessionId",
                        reader
                    )
                }
                -1 -> {
                    // skipName consumes the unmatched key and skipValue its value, so
                    // {"sessionId":"a","x":{}} reads as sessionId "a".
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ONCECheckInWebMessage.ScanDocumentRequest(
            sessionId = sessionId ?: throw Util.missingProperty(
                "sessionId",
                "sessionId",
                reader
            )
        )
    }

    /**
     * Method to serialize to JSON from a ScanDocumentRequest object
     */
    override fun toJson(
        writer: JsonWriter,
        value: ONCECheckInWebMessage.ScanDocumentRequest?
    ) {
        if (value == null) {
            // Null messages are refused outright. A caller that has to write null must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        sessionIdAdapter.toJson(writer, value.sessionId)
        writer.endObject()
    }

    /**
     * 63 is the exact length: 21 for the prefix, 41 for
     * "ONCECheckInWebMessage.ScanDocumentRequest" and 1 for ')'.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("ONCECheckInWebMessage.ScanDocumentRequest").append(')')
    }
}
