/*
 * A Moshi-generated adapter reads the JSON "groups" object into a map of string keys to flags, and
 * empty() gives an instance with no entries.
 */
package com.ixlelia.lhgroupapp.customerService.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpCenterTopicGroups(
    @Json(name = "groups")
    val groups: Map<String, Boolean>,
) {
    companion object {
        fun empty() = HelpCenterTopicGroups(emptyMap())
    }
}
