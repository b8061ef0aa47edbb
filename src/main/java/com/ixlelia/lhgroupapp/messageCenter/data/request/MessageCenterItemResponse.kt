package com.ixlelia.lhgroupapp.messageCenter.data.request

import app.defaults.sha256Hex
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One message of the message center as the backend sends it (GET messages). title and message may
 * be missing; data holds the notification payload the message was built from.
 */
@JsonClass(generateAdapter = true)
data class MessageCenterItemResponse(
    @Json(name = "type") val type: String,
    @Json(name = "title") val title: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "timestamp") val timestamp: String,
    @Json(name = "data") val data: Map<String, String> = emptyMap()
) {
    /**
     * Identifies the message: the id of the push it was sent as (data "notificationId", which a
     * notification's mark-as-read and tap store as the read message's checksum), else its content:
     * equal messages give equal checksums, so a message stays "seen" across fetches.
     */
    fun toChecksum(): String = data["notificationId"] ?:
        listOf(type, title.orEmpty(), message.orEmpty(), timestamp, data.toSortedMap().toString())
            .joinToString("|")
            .sha256Hex()
}
