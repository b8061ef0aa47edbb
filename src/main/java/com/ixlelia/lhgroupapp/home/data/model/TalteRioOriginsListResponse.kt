/*
 * Moshi maps the JSON array fareTeaserRecommends onto talteRioOrigins, a list of origin entries.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalteRioOriginsListResponse(
    @Json(name = "fareTeaserRecommends") val talteRioOrigins: List<TalteRioOriginsResponse>,
)
