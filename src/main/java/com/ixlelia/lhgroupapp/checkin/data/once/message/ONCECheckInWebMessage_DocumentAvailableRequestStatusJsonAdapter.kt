/*
 * Maps a DocumentAvailableRequestStatus to and from a JSON object with two required keys:
 * sessionId as a string and availableStatus decoded by the AvailableStatus adapter. Reading fills
 * two nullable locals in whatever order the keys arrive and skips any other key. Only after
 * endObject does it check that both were seen. Writing emits sessionId and then availableStatus.
 */
package com.ixlelia.lhgroupapp.checkin.data.once.message

import app.enums.AvailableStatus
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [ONCECheckInWebMessage.DocumentAvailableRequestStatus].
 */
internal class ONCECheckInWebMessage_DocumentAvailableRequestStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ONCECheckInWebMessage.DocumentAvailableRequestStatus>() {

    /**
     * sessionId is index 0 and availableStatus is index 1 for selectName, and the branches below
     * match these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sessionId",
        "availableStatus",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sessionId")
    private val availableStatusAdapter: JsonAdapter<AvailableStatus> =
        moshi.adapter(AvailableStatus::class.java, emptySet(), "availableStatus")

    override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.DocumentAvailableRequestStatus {
        var sessionId: String? = null
        var availableStatus: AvailableStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either field throws unexpectedNull at once, so the later
                    // missingProperty check only catches keys that never appeared.
                    sessionId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                }
                1 -> {
                    availableStatus = availableStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("availableStatus", "availableStatus", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"sessionId":"s1"} reads sessionId, leaves availableStatus null and fails
        // here with missingProperty on availableStatus, while an extra key such as "foo" would
        // have been skipped and changes nothing.
        return ONCECheckInWebMessage.DocumentAvailableRequestStatus(
            sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
            availableStatus = availableStatus ?: throw Util.missingProperty(
                "availableStatus",
                "availableStatus",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: ONCECheckInWebMessage.DocumentAvailableRequestStatus?) {
        // Null input is rejected, so wrap this adapter with nullSafe() to write a JSON null
        // instead.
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

    override fun toString(): String {
        val originalToString = "GeneratedJsonAdapter(${"ONCECheckInWebMessage.DocumentAvailableRequestStatus"})"
        return originalToString
    }
}
