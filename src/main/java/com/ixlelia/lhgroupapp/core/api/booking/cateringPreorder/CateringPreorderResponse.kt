/*
 * Carries a catering preorder URL, which the JSON must supply, and an optional preorder type.
 */
package com.ixlelia.lhgroupapp.core.api.booking.cateringPreorder

import catering.CateringPreorderType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CateringPreorderResponse(
  @Json(name = "url") val url: String,
  @Json(name = "type") val type: CateringPreorderType?
)
