/*
 * A single help-center menu node that Moshi parses. Because children has this same type, menus
 * form a tree of any depth.
 */
package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only code and title are required; missing optional fields become null, and requiresReload
 * becomes false.
 */
@JsonClass(generateAdapter = true)
data class HelpCenterMenuItemResponse(
    @Json(name = "code") val code: String,
    @Json(name = "title") val title: String,
    @Json(name = "icon") val icon: String? = null,
    @Json(name = "tags") val tags: Set<String>? = null,
    @Json(name = "requiresReload") val requiresReload: Boolean = false,
    @Json(name = "options") val options: List<HelpCenterOptionResponse>? = null,
    @Json(name = "children") val children: List<HelpCenterMenuItemResponse>? = null
)
