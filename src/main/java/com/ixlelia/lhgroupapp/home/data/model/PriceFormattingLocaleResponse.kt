/*
 * Pairs a locale string with its number formatting data; both keys must be present and non-null.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceFormattingLocaleResponse(
    @Json(name = "locale") val locale: String,
    @Json(name = "number") val number: PriceFormattingNumberResponse
)
