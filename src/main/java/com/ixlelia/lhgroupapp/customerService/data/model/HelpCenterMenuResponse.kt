/*
 * The top-level help-center menu payload. The menu list is required, while metadata and messages
 * default to null when absent.
 */
package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpCenterMenuResponse(
    @Json(name = "menu") val menu: List<HelpCenterMenuItemResponse>,
    @Json(name = "metadata") val metadata: HelpCenterMetaDataResponse? = null,
    @Json(name = "messages") val messages: List<HelpCenterMessageResponse>? = null
)
