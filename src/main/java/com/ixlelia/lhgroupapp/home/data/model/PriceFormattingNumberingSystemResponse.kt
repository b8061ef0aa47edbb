/*
 * Moshi model holding the "decimal" and "group" strings; both are required, non-null JSON keys.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceFormattingNumberingSystemResponse(
    @Json(name = "decimal") val decimal: String,
    @Json(name = "group") val group: String,
)
