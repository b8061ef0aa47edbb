/*
 * Moshi model for one help center option, tagged by type, which can carry a single link, a list of
 * links, a link title, a description or a phone number with its phone type.
 */
package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing priority becomes Int.MAX_VALUE, the largest Int, and type is the only field the JSON
 * must contain.
 */
@JsonClass(generateAdapter = true)
data class HelpCenterOptionResponse(
        @Json(name = "priority") val priority: Int = Int.MAX_VALUE,
        @Json(name = "type") val type: String,
        @Json(name = "link") val link: String? = null,
        @Json(name = "links") val links: List<HelpCenterOptionLinkResponse>? = null,
        @Json(name = "linkTitle") val linkTitle: String? = null,
        @Json(name = "description") val description: String? = null,
        @Json(name = "phone") val phone: String? = null,
        @Json(name = "phoneType") val phoneType: String? = null,
        @Json(name = "websiteCategory") val websiteCategory: String? = null
)
