/*
 * JSON body with id and generatedTime strings, both nullable so that missing keys leave null.
 */
package com.ixlelia.lhgroupapp.common.webViews.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RefXSessionParametersResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "generatedTime") val generatedTime: String?,
)
