/*
 * Holds one message read from JSON: an activate flag, publish dates, a profile-user flag, and
 * string-keyed maps for platform flags, text, title and url. The JSON keys text, title and url map
 * to the textDict, titleDict and urlDict properties.
 */
package com.ixlelia.lhgroupapp.core.irreg

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class IrregularMessage(
    @Json(name = "activate") val activate: Boolean,
    @Json(name = "publishDates") val publishDates: IrregularMessagePublishDates,
    @Json(name = "profileUserOnly") val profileUserOnly: Boolean,
    @Json(name = "platform") val platform: Map<String, Boolean>,
    @Json(name = "text") val textDict: Map<String, String>,
    @Json(name = "title") val titleDict: Map<String, String>,
    @Json(name = "url") val urlDict: Map<String, String>,
) {
    companion object {
        /**
         * Default value with both flags false, every map empty and both dates at epoch millisecond
         * zero.
         */
        val empty = IrregularMessage(
            false,
            IrregularMessagePublishDates(DateTime(0L), DateTime(0L)),
            false,
            emptyMap(),
            emptyMap(),
            emptyMap(),
            emptyMap(),
        )
    }
}
