/*
 * Moshi model wrapping the one required "currency" object of the price-formatting patterns.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceFormattingPatternsResponse(
    @Json(name = "currency") val currency: PriceFormattingCurrencyPatternsResponse,
)
