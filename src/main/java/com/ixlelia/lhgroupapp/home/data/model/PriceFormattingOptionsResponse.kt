/*
 * Moshi model wrapping the one required "currency" object of the price-formatting options.
 */
package com.ixlelia.lhgroupapp.home.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceFormattingOptionsResponse(
    @Json(name = "currency") val currency: PriceFormattingCurrencyResponse,
)
