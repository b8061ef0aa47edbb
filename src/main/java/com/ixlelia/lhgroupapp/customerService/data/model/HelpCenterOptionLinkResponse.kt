/*
 * Moshi model for one link of a help center option, described by method, url, website category and
 * parameter type.
 */
package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so an empty JSON object still parses.
 */
@JsonClass(generateAdapter = true)
data class HelpCenterOptionLinkResponse(
    @Json(name = "method") val method: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "websiteCategory") val websiteCategory: String? = null,
    @Json(name = "paramType") val paramType: String? = null
)
