/*
 * Session parameters response whose id and generatedTime are both optional strings.
 */
package com.ixlelia.lhgroupapp.webview.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefXSessionParametersResponse(
    @Json(name = "id")
    val id: String?,
    @Json(name = "generatedTime")
    val generatedTime: String?
)
