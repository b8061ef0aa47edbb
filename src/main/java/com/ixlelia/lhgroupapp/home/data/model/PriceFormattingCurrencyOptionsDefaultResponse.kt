/*
 * Holds default digit-count limits for number formatting, which Moshi decodes from keys that match
 * the property names.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter throws when any key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class PriceFormattingCurrencyOptionsDefaultResponse(
    @Json(name = "minimumIntegerDigits") val minimumIntegerDigits: Int,
    @Json(name = "minimumFractionDigits") val minimumFractionDigits: Int,
    @Json(name = "maximumFractionDigits") val maximumFractionDigits: Int,
    @Json(name = "minimumSignificantDigits") val minimumSignificantDigits: Int,
    @Json(name = "maximumSignificantDigits") val maximumSignificantDigits: Int
)
