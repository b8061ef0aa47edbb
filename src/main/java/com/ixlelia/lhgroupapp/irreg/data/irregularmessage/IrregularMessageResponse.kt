/*
 * Describes one irregular message: an activation flag, a publish window, a profile-user-only flag,
 * per-platform flags, and three string maps. The Kotlin properties textDict, titleDict and urlDict
 * map to the JSON keys "text", "title" and "url".
 */
package com.ixlelia.lhgroupapp.irreg.data.irregularmessage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class IrregularMessageResponse(
    @Json(name = "activate") val activate: Boolean,
    @Json(name = "publishDates") val publishDates: IrregularMessagePublishDatesResponse,
    @Json(name = "profileUserOnly") val profileUserOnly: Boolean,
    @Json(name = "platform") val platform: Map<String, Boolean>,
    @Json(name = "text") val textDict: Map<String, String>,
    @Json(name = "title") val titleDict: Map<String, String>,
    @Json(name = "url") val urlDict: Map<String, String>
) {
    companion object {
        /**
         * Default instance with both flags false, every map empty, and both publish dates at epoch
         * millisecond 0.
         */
        private val empty = IrregularMessageResponse(
            activate = false,
            publishDates = IrregularMessagePublishDatesResponse(DateTime(0), DateTime(0)),
            profileUserOnly = false,
            platform = mapOf(),
            textDict = mapOf(),
            titleDict = mapOf(),
            urlDict = mapOf()
        )
    }
}
