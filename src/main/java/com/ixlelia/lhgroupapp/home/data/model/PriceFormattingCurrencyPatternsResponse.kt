/*
 * Wraps the default currency patterns, which Moshi reads from the all-lowercase key
 * currencypatternsDefault rather than from the property name.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceFormattingCurrencyPatternsResponse(
    @Json(name = "currencypatternsDefault") val currencyPatternsDefault: PriceFormattingCurrencyPatternsDefaultResponse
)
