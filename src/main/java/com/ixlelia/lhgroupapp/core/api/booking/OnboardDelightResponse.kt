/*
 * Holds onboard menu data. airline takes its default value when the key is absent, while the PDF
 * menu map, online menu URL and teaser image may be null.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.ixlelia.lhgroupapp.core.api.booking.serverResponse.ServerResourceResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardDelightResponse(
    @Json(name = "airline") val airline: String = "",
    @Json(name = "pdfMenu") val pdfMenu: Map<String, ServerResourceResponse>?,
    @Json(name = "onlineMenuUrl") val onlineMenuUrl: String?,
    @Json(name = "teaserImage") val teaserImage: ServerResourceResponse?
)
