package com.ixlelia.lhgroupapp.core.api.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "feedback" part of the feedback upload (POST external): who wrote it in which app version,
 * the group it belongs to, when it was sent, the star rating (null when none was given), the text,
 * the chosen categories and the optional parameters.
 */
@JsonClass(generateAdapter = true)
data class FeedbackDescriptionPart(
    @Json(name = "name") val name: String,
    @Json(name = "version") val version: String,
    @Json(name = "groupId") val groupId: String?,
    @Json(name = "date") val date: String,
    @Json(name = "rating") val rating: Int?,
    @Json(name = "description") val description: String,
    @Json(name = "categories") val categories: List<String>,
    @Json(name = "params") val params: List<FeedbackParam>
)
